/*
 * Takes a login response, saves its access token and refresh token through the fragment's
 * SetupProfileViewModel, then asks the fragment to request a sign-up OTP with the FACEBOOK
 * provider's condition. Both tokens are saved before requestSignUpOtp is called. invoke binds the
 * response to a fresh instance via create and runs the body at once, and the body has no
 * suspension points.
 */
package app.signup;

import com.lanvirix.android.snapcard.ui.setup.SetupProfileViewModel;

import app.analytics.LoginProvider;
import data.network.response.BaseResponse;
import data.network.response.LoginOTPResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Stores the returned tokens, falling back to empty strings, then continues the Facebook sign-up.
@DebugMetadata(c = "com.lanvirix.android.snapcard.ui.setup.sign_up.SignUpFragment$requestLoginWithFacebook$1", f = "SignUpFragment.kt", l = {}, m = "invokeSuspend")
public final class RequestFacebookLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Filled by create with the BaseResponse. It stays null on an instance made directly by the
    // constructor.
    public Object response;
    public final SignUpFragment fragment;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // A failed result is rethrown here, so no token is saved in that case.
        ResultKt.throwOnFailure(result);
        BaseResponse response = (BaseResponse) this.response;
        SignUpFragment fragment = this.fragment;
        SetupProfileViewModel model = fragment.getViewModel();
        LoginOTPResponse data = (LoginOTPResponse) response.getData();
        String refreshToken = "";
        String accessToken;
        // The short-circuit skips getAccessToken when data is null. With data present but no
        // access token, the saved value is the empty string.
        if (data == null || (accessToken = data.getAccessToken()) == null) {
            accessToken = "";
        }
        model.saveToken(accessToken);
        SetupProfileViewModel refreshModel = this.fragment.getViewModel();
        // getData is called again here rather than reusing the earlier local. Each token gets its
        // own null check.
        LoginOTPResponse refreshData = (LoginOTPResponse) response.getData();
        if (refreshData != null) {
            String value = refreshData.getRefreshToken();
            if (value != null) {
                refreshToken = value;
            }
        }
        // Runs even when the refresh token is missing, so a stale value would be overwritten with
        // the empty string.
        refreshModel.saveRefreshToken(refreshToken);
        // Runs only after both tokens are saved.
        this.fragment.requestSignUpOtp(LoginProvider.FACEBOOK.getCondition());
        return Unit.INSTANCE;
    }

    public RequestFacebookLoginCoroutine(SignUpFragment fragment, Continuation<? super RequestFacebookLoginCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // Each call gets a new object, so the response is stored per invocation, not on this
        // instance.
        RequestFacebookLoginCoroutine coroutine = new RequestFacebookLoginCoroutine(fragment, (Continuation) completion);
        coroutine.response = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Creates the bound instance and runs it right away with a successful Unit result.
        return ((RequestFacebookLoginCoroutine) (Object) create((BaseResponse) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

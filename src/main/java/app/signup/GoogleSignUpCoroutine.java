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

// Stores the returned tokens, falling back to empty strings, then continues the Google sign-up.
@DebugMetadata(c = "com.lanvirix.android.snapcard.ui.setup.sign_up.SignUpFragment$requestSignUpWithGoogle$1", f = "SignUpFragment.kt", l = {}, m = "invokeSuspend")
public final class GoogleSignUpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create before invokeSuspend runs. It must be a non-null BaseResponse, though its data
    // may be null.
    public Object response;
    public final SignUpFragment fragment;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        BaseResponse response = (BaseResponse) this.response;
        SignUpFragment fragment = this.fragment;
        SetupProfileViewModel model = fragment.getViewModel();
        LoginOTPResponse data = (LoginOTPResponse) response.getData();
        String refreshToken = "";
        String accessToken;
        // A missing body or access token saves an empty string rather than skipping the save.
        if (data == null || (accessToken = data.getAccessToken()) == null) {
            accessToken = "";
        }
        model.saveToken(accessToken);
        // The refresh token is saved second, with the same empty-string fallback.
        SetupProfileViewModel refreshModel = this.fragment.getViewModel();
        LoginOTPResponse refreshData = (LoginOTPResponse) response.getData();
        if (refreshData != null) {
            String value = refreshData.getRefreshToken();
            if (value != null) {
                refreshToken = value;
            }
        }
        refreshModel.saveRefreshToken(refreshToken);
        // The sign-up request starts only after both tokens are saved, tagged with the Google
        // provider condition.
        this.fragment.requestSignUpOtp(LoginProvider.GOOGLE.getCondition());
        return Unit.INSTANCE;
    }

    public GoogleSignUpCoroutine(SignUpFragment fragment, Continuation<? super GoogleSignUpCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        GoogleSignUpCoroutine coroutine = new GoogleSignUpCoroutine(fragment, (Continuation) completion);
        coroutine.response = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Runs create, then invokeSuspend with Unit, so throwOnFailure never throws here.
        return ((GoogleSignUpCoroutine) (Object) create((BaseResponse) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

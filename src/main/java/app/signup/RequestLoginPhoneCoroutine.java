/*
 * Takes a login response for SignUpErrorFragment and saves its access token and refresh token
 * through the fragment's SetupProfileViewModel. It then calls
 * SignUpErrorFragment.Companion.observeViewModel with the same fragment. The token saves come
 * first, then observation starts. invoke binds the response to a new instance through create and
 * runs the body in one call without suspending.
 */
package app.signup;

import com.lanvirix.android.snapcard.ui.setup.SetupProfileViewModel;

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

// Stores the returned tokens, falling back to empty strings, then observes the view model.
@DebugMetadata(c = "com.lanvirix.android.snapcard.ui.setup.sign_up.SignUpErrorFragment$requestLoginPhone$1", f = "SignUpErrorFragment.kt", l = {}, m = "invokeSuspend")
public final class RequestLoginPhoneCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create from the value passed to invoke, and read as a BaseResponse of
    // LoginOTPResponse data.
    public Object response;
    public final SignUpErrorFragment fragment;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // A failed result is rethrown before anything is saved or observed.
        ResultKt.throwOnFailure(result);
        BaseResponse response = (BaseResponse) this.response;
        SignUpErrorFragment fragment = this.fragment;
        SetupProfileViewModel model = fragment.getViewModel();
        LoginOTPResponse data = (LoginOTPResponse) response.getData();
        String refreshToken = "";
        String accessToken;
        // A null data object or a null access token both lead to saving the empty string. With
        // data present and the token set, that token is saved unchanged.
        if (data == null || (accessToken = data.getAccessToken()) == null) {
            accessToken = "";
        }
        model.saveToken(accessToken);
        SetupProfileViewModel refreshModel = this.fragment.getViewModel();
        // The data is fetched again for the refresh token, with its own null checks independent of
        // the access-token branch.
        LoginOTPResponse refreshData = (LoginOTPResponse) response.getData();
        if (refreshData != null) {
            String value = refreshData.getRefreshToken();
            if (value != null) {
                refreshToken = value;
            }
        }
        // Always called, so a response without a refresh token stores the empty string in place of
        // any earlier value.
        refreshModel.saveRefreshToken(refreshToken);
        // Starts observation only after both tokens are saved.
        SignUpErrorFragment.Companion.observeViewModel(this.fragment);
        return Unit.INSTANCE;
    }

    public RequestLoginPhoneCoroutine(SignUpErrorFragment fragment, Continuation<? super RequestLoginPhoneCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // A fresh instance per call holds this call's response.
        RequestLoginPhoneCoroutine coroutine = new RequestLoginPhoneCoroutine(fragment, (Continuation) completion);
        coroutine.response = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Binds the response and runs the body immediately with a successful Unit result.
        return ((RequestLoginPhoneCoroutine) (Object) create((BaseResponse) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

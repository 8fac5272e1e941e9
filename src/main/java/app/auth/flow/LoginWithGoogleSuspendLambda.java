/*
 * Handles a login response inside a coroutine. create() or invoke() copies the fragment into a new
 * instance and stores the response in result. invokeSuspend() then reads the access and refresh
 * tokens from the response data, saves each through the fragment's AuthViewModel and starts the
 * fragment's state collection. Missing data or a missing token is saved as an empty string. The
 * body never suspends and finishes with Unit.
 */
package app.auth.flow;

import com.lanvirix.android.snapcard.ui.auth.AuthViewModel;
import com.lanvirix.android.snapcard.ui.auth.LoginFragment;

import data.network.response.BaseResponse;
import data.network.response.LoginOTPResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.auth.LoginFragment$requestLoginWithGoogle$1", f = "LoginFragment.kt", l = {}, m = "invokeSuspend")
public final class LoginWithGoogleSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // This is the owner whose view model receives the tokens; create() passes it on to each new
    // instance.
    final public LoginFragment fragment;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result. invoke() passes Unit, so on that
        // path execution goes straight on.
        kotlin.ResultKt.throwOnFailure(value);
        // Reads the response stored by create(), not the method argument; anything other than a
        // BaseResponse there throws ClassCastException.
        BaseResponse response = (BaseResponse) result;
        LoginFragment loginFragment = this.fragment;

        LoginFragment.Companion companion = LoginFragment.Companion;
        AuthViewModel authViewModel = loginFragment.getViewModel();
        LoginOTPResponse loginEntity = (LoginOTPResponse) response.getData();
        String refreshToken = "";
        String accessToken;
        // For example, data holding access token abc saves abc, while null data or a null token
        // saves an empty string.
        if (loginEntity == null || (accessToken = loginEntity.getAccessToken()) == null)
            accessToken = "";
        authViewModel.saveAccessToken(accessToken);
        AuthViewModel authViewModel2 = this.fragment.getViewModel();
        LoginOTPResponse loginEntity2 = (LoginOTPResponse) response.getData();
        String responseRefreshToken;
        // Uses the same fallback as the access token through the refreshToken default above; the
        // data is read again from the response.
        if (loginEntity2 != null && (responseRefreshToken = loginEntity2.getRefreshToken()) != null) {
            refreshToken = responseRefreshToken;
        }
        authViewModel2.saveRefreshToken(refreshToken);
        // Placed after both save calls, so collection starts only once both tokens have been
        // handed to the view model.
        this.fragment.collectState();
        return Unit.INSTANCE;
    }

    // Holds the response handed to create(); invokeSuspend() reads it as a BaseResponse.
    public Object result;

    public LoginWithGoogleSuspendLambda(LoginFragment loginFragment,
                                        kotlin.coroutines.Continuation<? super LoginWithGoogleSuspendLambda> continuation) {
        // Arity 2 matches the two Function2 arguments: the response and the completion
        // continuation.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = loginFragment;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object value,
                                     @NotNull kotlin.coroutines.Continuation<?> continuation) {
        LoginWithGoogleSuspendLambda lambda = new LoginWithGoogleSuspendLambda(
                this.fragment, (kotlin.coroutines.Continuation) continuation);
        // Storing the value on the new instance is how the response reaches invokeSuspend().
        lambda.result = value;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The value must be a BaseResponse or this cast throws. Each call builds a fresh instance,
        // so separate calls never share a result.
        return ((LoginWithGoogleSuspendLambda) (Object) create((BaseResponse) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(
                Unit.INSTANCE);
    }
}

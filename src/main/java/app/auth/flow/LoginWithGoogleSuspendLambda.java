package app.auth.flow;

import com.lanvirix.android.snapcard.ui.auth.AuthViewModel;
import com.lanvirix.android.snapcard.ui.auth.LoginFragment;

import data.network.response.BaseResponse;
import data.network.response.LoginOTPResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@wl.f_2(c = "com.lanvirix.android.snapcard.ui.auth.LoginFragment$requestLoginWithGoogle$1", f = "LoginFragment.kt", l = {}, m = "invokeSuspend")
public final class LoginWithGoogleSuspendLambda extends wl.j_2 implements Function2 {
    final public LoginFragment fragment;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object value) {
        vl.a_2 coroutineSingletons = vl.a_2.COROUTINE_SUSPENDED;
        rl.q_2.b(value);
        // result is the BaseResponse stored by create(). The value argument of invokeSuspend is
        // not the response.
        BaseResponse response = (BaseResponse) result;
        LoginFragment loginFragment = this.fragment;

        LoginFragment.Companion companion = LoginFragment.Companion;
        AuthViewModel authViewModel = loginFragment.getViewModel();
        LoginOTPResponse loginEntity = (LoginOTPResponse) response.getData();
        String refreshToken = "";
        String accessToken;
        // Missing data or a null token is saved as an empty string, so both save calls always run.
        if (loginEntity == null || (accessToken = loginEntity.getAccessToken()) == null)
            accessToken = "";
        authViewModel.saveAccessToken(accessToken);
        AuthViewModel authViewModel2 = this.fragment.getViewModel();
        LoginOTPResponse loginEntity2 = (LoginOTPResponse) response.getData();
        String responseRefreshToken;
        if (loginEntity2 != null && (responseRefreshToken = loginEntity2.getRefreshToken()) != null) {
            refreshToken = responseRefreshToken;
        }
        authViewModel2.saveRefreshToken(refreshToken);
        // Starts collecting state only after both tokens are saved.
        LoginFragment.collectState(this.fragment);
        return Unit.INSTANCE;
    }

    // Set in create() before invokeSuspend runs. Each instance carries its own response.
    public Object result;

    public LoginWithGoogleSuspendLambda(LoginFragment loginFragment,
                                        ul.a_2<? super LoginWithGoogleSuspendLambda> continuation) {
        super(2, (ul.a_2) continuation);
        this.fragment = loginFragment;
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object value,
                                     @NotNull ul.a_2<?> continuation) {
        LoginWithGoogleSuspendLambda lambda = new LoginWithGoogleSuspendLambda(
                this.fragment, (ul.a_2) continuation);
        lambda.result = value;
        return (ul.a_2<Unit>) (ul.a_2) lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Every call builds a fresh instance holding the response, so concurrent calls do not
        // share result.
        return ((LoginWithGoogleSuspendLambda) (Object) create((BaseResponse) value, (ul.a_2) completion)).invokeSuspend(
                Unit.INSTANCE);
    }
}

/*
 * Handles a successful OTP login on the mail sign-up fragment by saving the returned tokens and
 * then requesting the profile. The access token and refresh token come from the LoginOTPResponse
 * in the response data and are saved through the fragment's view model. Each token becomes an
 * empty string when the data or the token is null. It then launches observeProfile: success
 * continues in MailCreateCardContinuation and errors go to the shared showError function.
 */
package app.signup;

import androidx.lifecycle.LifecycleOwnerKt;

import com.lanvirix.android.snapcard.ui.setup.SetupProfileViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import data.network.response.BaseResponse;
import data.network.response.LoginOTPResponse;
import app.ui.util.FlowExKtKt;

@DebugMetadata(
        c = "com.lanvirix.android.snapcard.ui.setup.sign_up.OTPSignUpMailFragment$loginWithAccessToken$1",
        f = "OTPSignUpMailFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoginWithAccessTokenContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Response stored by create; its data is cast to LoginOTPResponse in invokeSuspend.
    public Object account;
    public final OtpSignUpFragment fragment;

    public LoginWithAccessTokenContinuation(OtpSignUpFragment fragment, Continuation<? super LoginWithAccessTokenContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        LoginWithAccessTokenContinuation lambda = new LoginWithAccessTokenContinuation(this.fragment, (Continuation) continuation);
        lambda.account = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Casts the value to BaseResponse, so any other type fails here with ClassCastException
        // before the body runs.
        return ((LoginWithAccessTokenContinuation) (Object) this.create((BaseResponse) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before either token is saved.
        ResultKt.throwOnFailure(result);
        BaseResponse account = (BaseResponse) this.account;
        SetupProfileViewModel viewModel = this.fragment.getViewModel();
        LoginOTPResponse tokenData = (LoginOTPResponse) account.getData();
        String accessToken;
        if (tokenData == null || (accessToken = tokenData.getAccessToken()) == null) {
            accessToken = "";
        }
        // An empty string is saved rather than skipped when no access token came back, so any
        // earlier stored token is overwritten.
        viewModel.saveToken(accessToken);

        SetupProfileViewModel refreshViewModel = this.fragment.getViewModel();
        LoginOTPResponse refreshData = (LoginOTPResponse) account.getData();
        String refreshToken = "";
        if (refreshData != null) {
            String token = refreshData.getRefreshToken();
            if (token != null) {
                refreshToken = token;
            }
        }
        // The refresh token is saved with the same empty-string fallback, and both saves happen
        // before the profile flow is launched.
        refreshViewModel.saveRefreshToken(refreshToken);

        // Profile success chains to MailCreateCardContinuation; the error lambda passes the error,
        // the fragment and the completion to showError and returns its result.
        Flow flow = FlowExKtKt.onError(FlowExKtKt.onSuccess(this.fragment.getViewModel().observeProfile(), new MailCreateCardContinuation(this.fragment, null)), (error, completion) -> ShowErrorCoroutineKt.getShowError().invoke(error, this.fragment, completion));
        // Collection runs in the fragment's lifecycle scope, and launchIn returns without waiting
        // for the flow.
        FlowKt.launchIn(flow, LifecycleOwnerKt.getLifecycleScope(this.fragment));

        return Unit.INSTANCE;
    }

}

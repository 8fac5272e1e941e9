/*
 * Handles a successful phone sign-up response by saving the returned tokens and then requesting
 * the profile. The access token and refresh token come from the LoginOTPResponse in the response
 * data and are saved through the setup view model. Each token falls back to an empty string when
 * the data or the token is null. observeProfile success then continues in CreateCardContinuation,
 * and errors go to CreateCardErrorCoroutine2, within the fragment's lifecycle scope.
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
        c = "com.lanvirix.android.snapcard.ui.setup.sign_up.OTPSignUpPhoneFragment$requestSignUpWithPhoneNumber$1",
        f = "OTPSignUpPhoneFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PhoneSignUpContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Response stored by create; invokeSuspend casts its data to LoginOTPResponse.
    public Object account;
    public final OtpSignUpPhoneFragment fragment;

    public PhoneSignUpContinuation(OtpSignUpPhoneFragment fragment, Continuation<? super PhoneSignUpContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        PhoneSignUpContinuation lambda = new PhoneSignUpContinuation(this.fragment, (Continuation) continuation);
        lambda.account = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Casts the value to BaseResponse, binds it to a new instance and runs the body at once;
        // the result is Unit.INSTANCE.
        return ((PhoneSignUpContinuation) (Object) this.create((BaseResponse) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before either token is saved.
        ResultKt.throwOnFailure(result);
        BaseResponse account = (BaseResponse) this.account;
        SetupProfileViewModel viewModel = this.fragment.getSetupViewModel();
        LoginOTPResponse tokenData = (LoginOTPResponse) account.getData();
        String accessToken;
        if (tokenData == null || (accessToken = tokenData.getAccessToken()) == null) {
            accessToken = "";
        }
        // An empty string is saved when the response has no data or no access token, so a value is
        // always written.
        viewModel.saveToken(accessToken);

        SetupProfileViewModel refreshViewModel = this.fragment.getSetupViewModel();
        LoginOTPResponse refreshData = (LoginOTPResponse) account.getData();
        String refreshToken = "";
        if (refreshData != null) {
            String token = refreshData.getRefreshToken();
            if (token != null) {
                refreshToken = token;
            }
        }
        // Both tokens are saved before the profile flow is launched below.
        refreshViewModel.saveRefreshToken(refreshToken);

        // Success chains to CreateCardContinuation; each error builds a new
        // CreateCardErrorCoroutine2 for this fragment and passes the error to its handle method.
        Flow flow = FlowExKtKt.onError(FlowExKtKt.onSuccess(this.fragment.getSetupViewModel().observeProfile(), new CreateCardContinuation(this.fragment, null)), (error, completion) -> { new CreateCardErrorCoroutine2(this.fragment).handle(error); return Unit.INSTANCE; });
        // launchIn starts collection in the fragment's lifecycle scope and returns immediately.
        FlowKt.launchIn(flow, LifecycleOwnerKt.getLifecycleScope(this.fragment));

        return Unit.INSTANCE;
    }

}

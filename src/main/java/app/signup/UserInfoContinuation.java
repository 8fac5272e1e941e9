/*
 * Handles a successful user-info response for the phone OTP sign-up fragment. It logs sign-up
 * success and the create-account onboarding view, saves the user id, and marks onboarding steps
 * complete. It also records in shared preferences that the user logged in by phone. When the
 * fragment's arguments exist and report no sign-up error, it launches the step-state update and
 * requests the onboarding purchase check only after that update succeeds. Otherwise it requests
 * the purchase check at once. Both paths pass the purchase check a ContactPermissionHandler for
 * the fragment.
 */
package app.signup;

import android.content.SharedPreferences;
import android.os.BaseBundle;

import androidx.lifecycle.LifecycleOwnerKt;

import com.lanvirix.android.snapcard.ui.paywall.PaywallManager;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.AstraAnalytics;
import app.analytics.FeatureTag;
import app.analytics.LoginProvider;
import app.analytics.OnboardingStep;
import app.model.Step;
import app.model.StepData;
import app.model.User;
import app.ui.util.FlowExKtKt;
import data.network.response.BaseResponse;

@DebugMetadata(
        c = "com.lanvirix.android.snapcard.ui.setup.sign_up.OTPSignUpPhoneFragment$requestUserInfo$1",
        f = "OTPSignUpPhoneFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UserInfoContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Response stored by create; its data is cast to User in invokeSuspend.
    public Object account;
    public final OtpSignUpPhoneFragment fragment;

    public UserInfoContinuation(OtpSignUpPhoneFragment fragment, Continuation<? super UserInfoContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        UserInfoContinuation lambda = new UserInfoContinuation(this.fragment, (Continuation) continuation);
        lambda.account = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Casts the value to BaseResponse, binds it to a new instance and runs the body
        // immediately.
        return ((UserInfoContinuation) (Object) this.create((BaseResponse) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BaseResponse account = (BaseResponse) this.account;
        AstraAnalytics helper = this.fragment.getAnalyticsHelper();
        // Both analytics calls are skipped when the fragment has no helper.
        if (helper != null) {
            helper.logSignUpSuccess(LoginProvider.PHONE.getCondition());
        }

        AstraAnalytics onboardingHelper = this.fragment.getAnalyticsHelper();
        if (onboardingHelper != null) {
            onboardingHelper.logOnboardingView(OnboardingStep.ONBOARDING_CREATE_ACCOUNT.getCondition());
        }

        User user = (User) account.getData();
        // The id is saved only when both the user and its id are non-null; otherwise nothing is
        // saved.
        if (user != null) {
            String id = user.getId();
            if (id != null) {
                this.fragment.getSetupViewModel().saveUserId(id);
            }
        }

        // CreateCardContinuation sets this flag when the created card had an avatar. In that case
        // step index 1 is marked complete, or left alone when the list has fewer than two entries.
        if (this.fragment.isVerifying()) {
            StepData avatarStepData = this.fragment.getSetupViewModel().getMStepAccountData().getStepData();
            List<Step> avatarSteps;
            Step avatarStep;
            if (avatarStepData != null && (avatarSteps = avatarStepData.getListStep()) != null) {
                avatarStep = CollectionsKt.getOrNull(avatarSteps, 1);
            } else {
                avatarStep = null;
            }
            if (avatarStep != null) {
                avatarStep.setComplete(Boolean.TRUE);
            }
        }

        SharedPreferences.Editor editor = this.fragment.getSetupViewModel().getLocalRepository().getSharedPreferences().edit();
        editor.putBoolean("KEY_USER_LOGIN_PHONE", true);
        // commit writes synchronously, so the phone-login flag is stored before the step and
        // paywall work below runs.
        editor.commit();
        StepData stepData = this.fragment.getSetupViewModel().getMStepAccountData().getStepData();
        List<Step> listStep;
        Step firstStep;
        if (stepData != null && (listStep = stepData.getListStep()) != null) {
            // Step index 0 is marked complete on every run when the list has one, whatever the
            // verifying branch did.
            firstStep = CollectionsKt.getOrNull(listStep, 0);
        } else {
            firstStep = null;
        }
        if (firstStep != null) {
            firstStep.setComplete(Boolean.TRUE);
        }

        // The account step is updated only when arguments exist and report no sign-up error
        BaseBundle arguments = this.fragment.getArguments();
        // getBoolean returns false for a missing key. For example, arguments without is_sign_error
        // give updateStep = true, and null arguments give false.
        boolean updateStep = !(arguments == null || arguments.getBoolean("is_sign_error"));
        // A final local so the callback and the error lambda below can capture the fragment.
        final OtpSignUpPhoneFragment fragment = this.fragment;
        if (updateStep) {
            // Deferred, so the purchase check runs only after observeStepState succeeds; on an
            // error the error handler runs instead.
            Function0<Unit> onComplete = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    PaywallManager paywallManager = fragment.getPaywallController();
                    if (paywallManager != null) {
                        paywallManager.requestPurchased(FeatureTag.ONBOARDING, new ContactPermissionHandler(fragment));
                    }
                    return Unit.INSTANCE;
                }
            };
            // Step-state success runs onComplete through PhoneUpdateStepAccountContinuation;
            // errors go to UpdateStepAccountErrorCoroutine with this fragment.
            Flow flow = FlowExKtKt.onError(FlowExKtKt.onSuccess(fragment.getSetupViewModel().observeStepState(), new PhoneUpdateStepAccountContinuation(onComplete, null)), (error, completion) -> { UpdateStepAccountErrorCoroutineKt.UpdateStepAccountErrorCoroutine(fragment, error); return Unit.INSTANCE; });
            FlowKt.launchIn(flow, LifecycleOwnerKt.getLifecycleScope(fragment));
        } else {
            // Without a step update, the purchase check is requested immediately, and skipped when
            // there is no paywall controller.
            PaywallManager paywallManager = fragment.getPaywallController();
            if (paywallManager != null) {
                paywallManager.requestPurchased(FeatureTag.ONBOARDING, new ContactPermissionHandler(fragment));
            }
        }

        return Unit.INSTANCE;
    }

}

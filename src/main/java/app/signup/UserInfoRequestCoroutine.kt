package app.signup

import androidx.lifecycle.lifecycleScope
import app.analytics.OnboardingStep
import app.model.User
import app.ui.util.onError
import app.ui.util.onSuccess
import data.network.response.BaseResponse
import kotlinx.coroutines.flow.launchIn

fun SignUpFragment.UserInfoRequestCoroutine(email: String, response: BaseResponse<User>) {
    analyticsHelper?.logSignUpSuccess(email)
    analyticsHelper?.logOnboardingView(OnboardingStep.ONBOARDING_CREATE_ACCOUNT.condition)
    // A response without an id saves no user id.
    response.data?.id?.let(viewModel::saveUserId)

    // Step at index 1 is marked only when sign-in started; a missing or shorter list is skipped.
    if (signInStarted) {
        viewModel.stepHolder.stepData?.listStep?.getOrNull(1)?.complete = true
    }
    viewModel.observeStepState()
        .onSuccess(ContinueUserInfoRequestAction(OpenPaywallAfterSignUpAction(this)))
        .onError(UpdateStepAccountErrorHandler(this)).launchIn(lifecycleScope)
}

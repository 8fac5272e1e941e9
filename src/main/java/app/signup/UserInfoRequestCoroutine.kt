package app.signup

import androidx.lifecycle.lifecycleScope
import app.analytics.OnboardingStep
import app.model.User
import app.ui.util.onError
import app.ui.util.onSuccess
import data.network.response.BaseResponse
import kotlinx.coroutines.flow.launchIn

fun SignUpFragment.UserInfoRequestCoroutine(email: String, response: BaseResponse<User>) {
    getAnalyticsHelper()?.logSignUpSuccess(email)
    getAnalyticsHelper()?.logOnboardingView(OnboardingStep.ONBOARDING_CREATE_ACCOUNT.condition)
    // A response without an id saves no user id.
    response.data?.id?.let(viewModel::saveUserId)

    // Step at index 1 is marked only when sign-in started; a missing or shorter list is skipped.
    if (signInStarted) {
        viewModel.mStepAccountData.stepData?.listStep?.getOrNull(1)?.complete = true
    }
    viewModel.observeStepState()
        .onSuccess(UpdateStepAccountContinuation(OpenPaywallAfterSignUpAction(this), null) as suspend (Any?) -> Unit)
        .onError { UpdateStepAccountErrorHandler(this).handle(it) }.launchIn(lifecycleScope)
}

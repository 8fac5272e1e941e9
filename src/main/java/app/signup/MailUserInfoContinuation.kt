package app.signup

import androidx.lifecycle.lifecycleScope
import app.analytics.FeatureTag
import app.analytics.LoginProvider
import app.analytics.OnboardingStep
import app.model.User
import app.ui.util.onError
import app.ui.util.onSuccess
import data.network.response.BaseResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.launchIn

/**
 * The account made by the email sign-up: its id is kept and the sign-up logged, the setup steps
 * are stored (userMetadata), then the onboarding paywall and the contacts step follow.
 * The completion is unused; the callers pass null.
 */
class MailUserInfoContinuation(
    private val fragment: OtpSignUpFragment,
    completion: Continuation<*>?,
) : suspend (BaseResponse<User>) -> Unit {
    override suspend fun invoke(result: BaseResponse<User>) {
        fragment.getAnalyticsHelper()?.logSignUpSuccess(LoginProvider.EMAIL.condition)
        fragment.getAnalyticsHelper()?.logOnboardingView(OnboardingStep.ONBOARDING_CREATE_ACCOUNT.condition)
        result.data?.id?.let { fragment.viewModel.saveUserId(it) }
        fragment.viewModel.observeStepState()
            .onSuccess {
                fragment.paywallController?.requestPurchased(FeatureTag.ONBOARDING, ContactPermissionFirstOpenAction(fragment))
            }
            .onError { fragment.showLoginError(it) }
            .launchIn(fragment.lifecycleScope)
    }
}

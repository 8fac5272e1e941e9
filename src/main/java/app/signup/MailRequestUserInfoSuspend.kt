package app.signup

import kotlin.coroutines.Continuation
import text.ApiException

/**
 * A failed account request after the email sign-up is shown on the code screen.
 * The completion is unused; the callers pass null.
 */
class MailRequestUserInfoSuspend(
    private val fragment: OtpSignUpFragment,
    completion: Continuation<*>?,
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {
        fragment.showLoginError(error)
    }
}

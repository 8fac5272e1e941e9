/*
 * Shows the failed request's message as a snackbar on the login screen's root view.
 */
package app.auth.flow

import com.lanvirix.android.snapcard.ui.auth.LoginFragment
import text.ApiException

class RequestUserInfoErrorCoroutine2(
    private val fragment: LoginFragment,
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(result: ApiException) { fragment.showSnackbar(fragment.binding.root, result.message) }
}

/*
 * Sends a login request for the email, with the view model's loading and error handling wrapped
 * around the flow. Success calls showOtpFragmentCoroutine and failure calls
 * showErrorSnackbarCoroutine.
 */
package app.auth.flow

import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.auth.LoginFragment
import app.ui.util.withLoading
import data.network.response.BaseResponse
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.lifecycleScope
import app.ui.util.withErrorHandling

internal class RequestOtpCoroutine(
    private val fragment: LoginFragment,
    private val email: String
) {
    suspend operator fun invoke(result: BaseResponse<*>) {
        val viewModel = fragment.viewModel
        // launchIn returns at once, so invoke finishes before the request does, and collection is
        // cancelled along with the fragment's lifecycleScope.
        viewModel.networkRepository.login(email)
            .withLoading(viewModel).withErrorHandling(viewModel)
            .onSuccess { showOtpFragmentCoroutine(fragment, email) }
            .onError { showErrorSnackbarCoroutine(fragment, it) }.launchIn(fragment.lifecycleScope)
    }
}

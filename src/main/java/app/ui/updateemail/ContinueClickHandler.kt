/*
 * Requests an email OTP for the typed address when Continue is tapped. The flow is wrapped with
 * the view model's loading and error handling, navigates on success, and shows a snackbar on
 * ApiException. It runs only once launched in the fragment's lifecycle scope, which cancels it
 * with that lifecycle.
 */
package app.ui.updateemail

import android.view.View
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import androidx.lifecycle.lifecycleScope
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.setting.account.UpdateEmailFragment
import kotlinx.coroutines.flow.launchIn

class ContinueClickHandler(
    private val fragment: UpdateEmailFragment,
) :(View) -> Unit {
    override fun invoke(v: View) {
        val viewModel = fragment.settingViewModel
        val email = fragment.binding.edtEmail.text.toString()
        viewModel.repository.sendEmailOtp(email)
            .withLoading(viewModel)
            .withErrorHandling(viewModel)
            .onSuccess(EventContinueCoroutine(fragment))
            .onError(EventContinueErrorHandler(fragment))
            .launchIn(fragment.lifecycleScope)
    }
}

/*
 * Verifies the typed code against the stored email, with view-model loading and error handling.
 * Success goes to VerifyOtpCollector, and any error shows the invalid-code display.
 */
package app.signup

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import app.ui.util.onError
import app.ui.util.onSuccess
import kotlinx.coroutines.flow.launchIn

class VerifyOtpClickAction(private val fragment: OtpSignUpFragment) : (View) -> Unit {
    override fun invoke(p1: View): Unit = with(fragment) {
        viewModel.networkRepository.verifyOtp(
            email,
            binding.codeField.text.toString()
        ).withLoading(viewModel).withErrorHandling(viewModel)
            .onSuccess(VerifyOtpCollector(this))
            .onError { OtpInvalidCodeDisplay(binding).show() }.launchIn(lifecycleScope)

    }
}

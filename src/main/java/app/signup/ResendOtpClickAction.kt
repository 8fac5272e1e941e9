/*
 * Resend handler: restarts the countdown, clears the typed code and requests a new OTP for the
 * stored email, collecting the flow in the fragment's lifecycle scope.
 */
package app.signup

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.util.onError
import app.ui.util.onSuccess
import text.ApiException
import kotlinx.coroutines.flow.launchIn

class ResendOtpClickAction(private val fragment: OtpSignUpFragment) : (View) -> Unit {
    override fun invoke(p1: View): Unit = with(fragment) {
        resendTimer.start()
        binding.codeField.setText("")
        viewModel.requestOtp(email).onSuccess(ResendCodeCoroutine(null) as suspend (Any) -> Unit)
            .onError(ResendCodeContinuation(null) as suspend (ApiException) -> Unit).launchIn(lifecycleScope)
    }
}

/*
 * Handles the resend-code tap on the email OTP screen by sending a new OTP to the fragment's
 * email, with the view model's loading and error handling. The result goes to the ResendCode
 * lambdas and is collected in the fragment's lifecycleScope.
 */
package app.auth.flow

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import kotlinx.coroutines.flow.launchIn
import okhttp3.ResponseBody
import text.ApiException

class ResendOtpClickHandler(
    private val fragment: EmailOtpFragment
) : (View) -> Unit {

    override fun invoke(view: View) {

        // The timer restarts and the field clears before the request, so both happen even if
        // sending fails.
        fragment.resendTimer.start()
        fragment.binding.edtOTP.setText("")

        val model = fragment.viewModel

        model.networkRepository.sendOtp(fragment.email).withLoading(model).withErrorHandling(model)
            .onSuccess(ResendCodeSuspendLambda(null) as suspend (ResponseBody) -> Unit)
            .onError(ResendCodeResultSuspendLambda(null) as suspend (ApiException) -> Unit)
            .launchIn(fragment.lifecycleScope)
    }
}

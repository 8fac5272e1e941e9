/*
 * Submits the typed OTP on the email OTP screen and picks one of two request chains from the
 * from_setting argument. Both chains share the view model's loading and error handling. On success
 * the settings path calls verifyOtp on the fragment and the login path passes the result to
 * VerifyOtpTokenCoroutine. Errors go to VerifyOtpErrorCoroutine or InvalidCodeCoroutine.
 */
package app.auth.flow

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.card.request.OTPRequest
import app.network3.UpdateEmailFlow
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

class VerifyOtpClickHandler(
    private val fragment: EmailOtpFragment
) : (View) -> Unit {

    override fun invoke(view: View) {

        val binding = fragment.binding
        // A missing arguments bundle or missing key counts as the login path.
        val isFromSetting = fragment.arguments?.getBoolean("from_setting") ?: false

        val collection = if (isFromSetting) {
            val model = fragment.viewModel
            val request = OTPRequest(
                email = fragment.email,
                otp = binding.edtOTP.text.toString()
            )
            // The settings path wraps an OTPRequest in UpdateEmailFlow; the login path calls
            // verifyOtp directly.
            UpdateEmailFlow(model.networkRepository, request).withLoading(model).withErrorHandling(model)
                .onSuccess { fragment.verifyOtp() }
                .onError { VerifyOtpErrorCoroutine(fragment)(it) }
        } else {
            val model = fragment.viewModel
            model.networkRepository.verifyOtp(fragment.email, binding.edtOTP.text.toString())
                .withLoading(model).withErrorHandling(model)
                .onSuccess { VerifyOtpTokenCoroutine(fragment)(it) }
                .onError { InvalidCodeCoroutine(binding)(it) }
        }

        // Settings-path collection uses the view lifecycle, so it stops when the view is
        // destroyed. The login path uses the fragment's own lifecycle scope, which lasts through
        // view recreation.
        val owner = if (isFromSetting) fragment.viewLifecycleOwner else fragment

        collection.launchIn(owner.lifecycleScope)
    }
}

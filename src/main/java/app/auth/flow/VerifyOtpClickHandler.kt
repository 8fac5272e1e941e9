package app.auth.flow

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.card.request.OTPRequest
import app.network3.UpdateEmailFlow
import app.ui.util.onError
import app.ui.util.onSuccess
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

class VerifyOtpClickHandler(
    private val fragment: EmailOtpFragment
) : (View) -> Unit {

    override fun invoke(view: View) {

        val binding = fragment.requireBinding()
        // Missing arguments or a missing key means the login path.
        val isFromSetting = fragment.arguments?.getBoolean("from_setting") ?: false

        val collection = if (isFromSetting) {
            val model = fragment.requireViewModel()
            val request = OTPRequest(
                email = fragment.email,
                otp = binding.edtOTP.text.toString()
            )
            // The settings path wraps an OTPRequest in UpdateEmailFlow; the login path calls
            // verifyOtp directly.
            d3.v_2.a(d3.v_2.b(UpdateEmailFlow(model.networkRepository, request), model), model)
                .onSuccess(otpVerifyCoroutine(fragment))
                .onError(verifyOtpErrorCoroutine(fragment))
        } else {
            val model = fragment.requireViewModel()
            d3.v_2.a(
                d3.v_2.b(model.networkRepository.verifyOtp(fragment.email, binding.edtOTP.text.toString()), model),
                model
            )
                .onSuccess(verifyOtpTokenCoroutine(fragment))
                .onError(invalidCodeCoroutine(binding))
        }

        // The settings collection is cancelled with the view; the login collection lasts until the
        // fragment is destroyed.
        val owner = if (isFromSetting) fragment.viewLifecycleOwner else fragment

        collection.launchIn(owner.lifecycleScope)
    }
}

/*
 * Waits 500 ms, then calls showKeyboardFor on the OTP field through the fragment's activity.
 */
package app.auth.flow

import com.lanvirix.android.snapcard.databinding.FragmentOtpBinding
import app.ui.util.showKeyboardFor
import kotlinx.coroutines.delay

internal suspend fun hideKeyboardAfterDelayCoroutine(fragment: EmailOtpFragment, binding: FragmentOtpBinding) {

        delay(500L)
        fragment.requireActivity().showKeyboardFor(binding.edtOTP)
}

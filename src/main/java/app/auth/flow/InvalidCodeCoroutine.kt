/*
 * Reacts to a failed code check by making the invalid-code label visible on the OTP screen.
 */
package app.auth.flow

import app.ui.util.setVisible
import com.lanvirix.android.snapcard.databinding.FragmentOtpBinding
import text.ApiException

internal class InvalidCodeCoroutine(
    private val binding: FragmentOtpBinding
) {
    suspend operator fun invoke(error: ApiException) {
        binding.tvInvalidCode.setVisible()
    }
}

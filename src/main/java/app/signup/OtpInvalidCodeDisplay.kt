/*
 * Makes the invalid-code message visible in a supplied OTP verification binding.
 */
package app.signup

import app.ui.binding.OtpVerifyBinding
import app.ui.util.setVisible

class OtpInvalidCodeDisplay(private val binding: OtpVerifyBinding) {
    fun show() {
        binding.invalidCodeText.setVisible()
    }
}

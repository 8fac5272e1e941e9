/*
 * Waits 500 ms, then opens the soft keyboard on the OTP code field, so it must run in a coroutine.
 */
package app.signup

import app.ui.util.showKeyboardFor
import app.ui.binding.OtpVerifyBinding
import kotlinx.coroutines.delay

suspend fun OtpSignUpFragment.showOtpKeyboard(binding: OtpVerifyBinding) {

    delay(500)
    requireActivity().showKeyboardFor(binding.codeField)

}

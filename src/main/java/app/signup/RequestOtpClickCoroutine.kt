/*
 * Hides the keyboard, then requests an OTP for the phone number in the lifecycle scope, passing
 * success to RequestLoginCoroutine and errors to RequestLoginErrorCoroutine.
 */
package app.signup

import androidx.lifecycle.lifecycleScope
import app.ui.util.hideSoftKeyboard
import app.ui.util.onError
import app.ui.util.onSuccess
import kotlinx.coroutines.flow.launchIn

fun SignUpFragment.RequestOtpClickCoroutine(phoneNumber: String) {
    activity?.let {
        it.hideSoftKeyboard(binding.root)
    }
    viewModel.requestOtp(
        phoneNumber
    ).onSuccess { RequestLoginCoroutine(this, phoneNumber)() }
        .onError { RequestLoginErrorCoroutine(it, this)() }.launchIn(lifecycleScope)
}

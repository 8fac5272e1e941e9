package app.signup

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.util.onError
import app.ui.util.onSuccess
import kotlinx.coroutines.flow.launchIn

class ResendOtpClickAction(private val fragment: OtpSignUpFragment) : (View) -> Unit {
    override fun invoke(p1: View): Unit = with(fragment) {
        // Timer restarts and the old code is cleared before requesting, so stale input is not
        // submitted.
        resendTimer.start()
        binding.codeField.setText("")
        viewModel.requestOtp(email).onSuccess(ResendCodeCoroutine())
            .onError(ResendCodeContinuation()).launchIn(lifecycleScope)
    }
}

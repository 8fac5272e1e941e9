package app.auth.flow

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.util.onError
import app.ui.util.onSuccess
import kotlinx.coroutines.flow.launchIn

class ResendOtpClickHandler(
    private val fragment: EmailOtpFragment
) : (View) -> Unit {

    override fun invoke(view: View) {

        // The timer restarts and the input empties before the request, whether or not sending
        // succeeds.
        fragment.resendTimer.start()
        fragment.requireBinding().edtOTP.setText("")

        val model = fragment.requireViewModel()

        // Bound to the fragment scope, not the view's.
        d3.v_2.a(d3.v_2.b(model.networkRepository.sendOtp(fragment.email), model), model)
            .onSuccess(resendCodeSuspendLambda())
            .onError(resendCodeResultSuspendLambda())
            .launchIn(fragment.lifecycleScope)
    }
}

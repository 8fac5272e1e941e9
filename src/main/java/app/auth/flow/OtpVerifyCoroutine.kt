package app.auth.flow

import androidx.activity.ComponentActivity
import app.ui.util.setResultWithExtras

// Reports success to the caller and closes the screen.
fun EmailOtpFragment.verifyOtp() {
    // The result is set before the back press so it is in place when the screen closes. With no
    // activity, neither step runs.
    this.activity?.setResultWithExtras {  }
    this.activity?.let {
        (it as ComponentActivity?)?.onBackPressedDispatcher?.onBackPressed()
    }
}

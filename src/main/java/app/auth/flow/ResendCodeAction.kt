/*
 * Resend click handler for phone OTP. It restarts the fragment's countdown and asks Firebase to
 * send a new SMS code to the number from the arguments. The request uses a 60-second timeout and
 * reuses the fragment's verification callbacks, so results arrive where the first request's did.
 */
package app.auth.flow

import android.view.View
import com.lanvirix.android.snapcard.ui.auth.OtpPhoneFragment
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import java.util.concurrent.TimeUnit

class ResendCodeAction(private val fragment: OtpPhoneFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        // The countdown restarts even when there is no token and no request is sent.
        fragment.resendTimer.start()
        // A new code can only be requested with the resend token of the previous request.
        fragment.verificationToken?.let { token ->
            val phoneNumber = fragment.arguments?.getString("arg_phone_number").orEmpty()
            val options = PhoneAuthOptions.newBuilder(fragment.firebaseAuth)
                .setPhoneNumber(phoneNumber)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(fragment.requireActivity())
                .setCallbacks(fragment.verificationCallbacks)
                .setForceResendingToken(token)
                .build()
            PhoneAuthProvider.verifyPhoneNumber(options)
        }
    }
}

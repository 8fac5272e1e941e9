/*
 * Resend click handler for phone sign-up. It restarts the fragment's countdown and, only when a
 * Firebase resend token exists, requests a fresh SMS code for the number stored under
 * "arg_phone_number".
 */
package app.signup

import android.view.View
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import java.util.concurrent.TimeUnit

class ResendCodeClickListener(private val fragment: OtpSignUpPhoneFragment): (View) -> Unit {
    override fun invoke(it: View) {
        fragment.resendTimer.start()
        // Without a token the timer still restarts, but no SMS is requested.
        if (fragment.resendToken != null) {
            val number = fragment.arguments?.getString("arg_phone_number") ?: ""

            // The request reuses the fragment's verification callbacks, so a new code arrives
            // through the same handlers as the first one.
            val options = PhoneAuthOptions.newBuilder(fragment.auth)
                .setPhoneNumber(number)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(fragment.requireActivity())
                .setCallbacks(fragment.verificationCallbacks)
                .setForceResendingToken(fragment.resendToken!!)
                .build()

            PhoneAuthProvider.verifyPhoneNumber(options)
        }
    }
}

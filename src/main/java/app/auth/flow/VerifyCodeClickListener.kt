/*
 * On click, builds a phone-auth credential from the fragment's verification ID and entered code,
 * hides the invalid-code message, shows the activity's rating dialog, and starts a Firebase
 * sign-in whose completion goes to OtpVerifyListener.
 */
package app.auth.flow

import android.view.View
import android.widget.Toast
import app.ui.util.setGone
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.auth.OtpPhoneFragment
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.google.firebase.auth.PhoneAuthProvider

internal class VerifyCodeClickListener(private val fragment: OtpPhoneFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        try {
            // If building the credential or starting the sign-in throws, the catch shows a short
            // incorrect-number toast and no sign-in happens.
            val credential = PhoneAuthProvider.getCredential(
                fragment.verificationId,
                fragment.viewModel.code
            )

            // Hide error
            fragment.binding.tvInvalidCode.setGone()

            val activity = fragment.activity as? BaseActivity
            activity?.setRatingDialogVisible(visible = true)


            fragment.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(
                OtpVerifyListener(fragment)
            )
        } catch (e: Exception) {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.your_phone_number_incorrect),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

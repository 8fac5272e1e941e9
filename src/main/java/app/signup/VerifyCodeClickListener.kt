/*
 * Verify click handler for phone sign-up. It builds a Firebase phone credential, hides the
 * invalid-code label, turns on the activity's rating-dialog flag when the host is a BaseActivity,
 * and signs in. The sign-in result is delivered to AuthCompleteListener.
 */
package app.signup

import android.view.View
import android.widget.Toast
import com.lanvirix.android.snapcard.databinding.FragmentOtpPhoneBinding
import app.ui.util.setGone
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

class VerifyCodeClickListener(private val fragment: OtpSignUpPhoneFragment): (View) -> Unit {
    override fun invoke(view: View) {
        try{
            // getCredential takes the verification id first and the SMS code second. Here the view
            // model's currentText is the id, and phoneNumber holds the six characters that
            // OtpTextWatcher copied from the field.
            val credential: PhoneAuthCredential =
                PhoneAuthProvider.getCredential(
                    fragment.getSetupViewModel().currentText, fragment.phoneNumber
                )

            val binding: FragmentOtpPhoneBinding = fragment.binding
            binding.tvInvalidCode.setGone()
            val baseActivity = fragment.activity as? BaseActivity
            baseActivity?.setRatingDialogVisible(true)

            fragment.auth.signInWithCredential(credential)
                .addOnCompleteListener(AuthCompleteListener(fragment))

        }catch (e: Exception)
        {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.your_phone_number_incorrect), Toast.LENGTH_SHORT).show()
        }
    }
}

package app.auth.flow

import app.ui.util.setVisible
import com.lanvirix.android.snapcard.ui.auth.OtpPhoneFragment
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth

/**
 * Listener callback for otp result
 */
class OtpVerifyListener(private val authFragment: OtpPhoneFragment
) : OnCompleteListener<AuthResult>{

    /**
     * Stops loading spinner
     * Calls firebase token request on success
     * Shows verify error label on failure
     */
    override fun onComplete(task: Task<AuthResult>) {
        val activity = authFragment.activity as? BaseActivity
        // The spinner stops on both outcomes, before the result is checked.
        activity?.setRatingDialogVisible(false)
        if (task.isSuccessful) {
            // When currentUser is null nothing further happens and no error label is shown.
            FirebaseAuth.getInstance().currentUser?.let {
                FirebaseAuth.getInstance(it.g0()).d(it)
                    ?.addOnCompleteListener(FirebaseLoginListener(authFragment))
            }
        } else {
            // Failure shows the invalid-code label with the spinner already off.
            authFragment.binding.tvInvalidCode.setVisible()
        }
    }
}

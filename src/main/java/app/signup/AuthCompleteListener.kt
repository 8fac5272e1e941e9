/*
 * Handles a sign-in attempt made from OtpSignUpPhoneFragment. On success it chains a token request
 * for the current user into TokenLoginCompleteListener. On failure it shows the invalid-code text.
 */
package app.signup

import app.ui.util.setVisible
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth

class AuthCompleteListener(private val fragment: OtpSignUpPhoneFragment) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        val activity = fragment.activity
        (activity as? BaseActivity)?.setRatingDialogVisible(false)
        if (task.isSuccessful) {
            val currentUser = FirebaseAuth.getInstance().currentUser
            // A successful task with no current user ends here, with nothing shown and no request
            // made.
            if (currentUser != null) {
                // Request an ID token for the signed-in user
                FirebaseAuth.getInstance(currentUser.g0())
                    .d(currentUser)
                    ?.addOnCompleteListener(TokenLoginCompleteListener(fragment))
            }
        } else {
            fragment.binding.tvInvalidCode
                .setVisible()
        }
    }
}

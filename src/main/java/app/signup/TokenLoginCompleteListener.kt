/*
 * Receives the result of the ID token request started by AuthCompleteListener. On success it sends
 * the token to a phone-number sign-up flow with loading and error handling, launched in the
 * fragment's lifecycleScope. A successful sign-up continues in PhoneSignUpContinuation. A failed
 * token request is only logged.
 */
package app.signup

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.model.AuthRequest
import app.network3.SignUpWithPhoneNumberFlow
import app.ui.util.onError
import app.ui.util.onSuccess
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult
import kotlinx.coroutines.flow.launchIn
import app.ui.util.withLoading
import app.ui.util.withErrorHandling

class TokenLoginCompleteListener(private val fragment: OtpSignUpPhoneFragment) : OnCompleteListener<GetTokenResult> {
    override fun onComplete(task: Task<GetTokenResult>) {
        if (task.isSuccessful) {
            // A null token is replaced by an empty string, so the sign-up request is still sent.
            val string = (task.result as GetTokenResult).token ?: ""
            val viewModel = fragment.getSetupViewModel()
            // The error handler also gets the token sent in this request.
            SignUpWithPhoneNumberFlow(viewModel.networkRepository, AuthRequest(null, null, string, "android"))().withLoading(viewModel).withErrorHandling(viewModel).onSuccess(PhoneSignUpContinuation(fragment, null) as suspend (Any) -> Unit).onError { fragment.OtpSignUpPhoneCoroutine(string, it) }
                .launchIn(fragment.lifecycleScope)
        } else {
            task.exception?.message
            // Nothing is shown to the user on this path, and no request is made.
            Log.e("TokenLoginCompleteListener", "Failed to get ID token", task.exception)
        }
    }
}

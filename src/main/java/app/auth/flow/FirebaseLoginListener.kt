/*
 * Handles the Firebase ID token request that follows OTP completion and sends the token to the
 * backend. When the fragment was opened from settings it updates the phone number, otherwise it
 * logs in with the token. Both paths wrap the request flow with loading and error handling and
 * collect it in the fragment's lifecycle scope. A failed token task only shows a long toast.
 */
package app.auth.flow

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.auth.OtpPhoneFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.launchIn
import app.network3.updatePhoneNumber
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import com.google.firebase.auth.GetTokenResult
import data.network.response.BaseResponse
import app.model.AuthRequest

/**
 * Listener for the firebase id token request after otp completion
 */
class FirebaseLoginListener(private val authFragment: OtpPhoneFragment
) : OnCompleteListener<GetTokenResult>{
    /**
     * Gets the id token from the task response
     * Updates the phone number or logs in to api with that token
     */
    override fun onComplete(task: Task<GetTokenResult>) {
        if (task.isSuccessful) {
            val idToken: String = task.result.token ?: ""

            // A missing arguments bundle or a missing flag both mean a plain login rather than a
            // phone update.
            val isUpdatePhone = authFragment.arguments?.getBoolean("ARG_IS_FROM_SETTING") ?: false
            val viewModel = authFragment.viewModel
            if (isUpdatePhone) {
                val authRequest = AuthRequest(tokenId = idToken, platform = "android")
                // The update path reuses RequestLoginCoroutine for success and LoginErrorCoroutine
                // for failure, both built around the same fragment.
                viewModel.networkRepository.updatePhoneNumber(authRequest)
                    .withLoading(viewModel).withErrorHandling(viewModel)
                    .onSuccess { RequestLoginCoroutine(authFragment)(it) }
                    .onError { LoginErrorCoroutine(authFragment)(it) }
                    .launchIn(authFragment.lifecycleScope)
            } else {
                val authRequest = AuthRequest(tokenId = idToken, platform = "android")
                viewModel.networkRepository.loginWithPhoneToken(authRequest)
                    .withLoading(viewModel).withErrorHandling(viewModel)
                    .onSuccess { LoginSuccessCoroutine(authFragment)(it as BaseResponse<*>) }
                    .onError { authFragment.onPhoneLoginError(it) }
                    .launchIn(authFragment.lifecycleScope)
            }
        } else {
            task.exception?.message
            // The toast needs a context, so nothing is shown once the fragment is detached. When
            // the exception has no message, its toString is shown instead.
            authFragment.context?.let { Toast.makeText(it, task.exception?.message ?: task.exception.toString(), Toast.LENGTH_LONG).show() }
        }
    }
}

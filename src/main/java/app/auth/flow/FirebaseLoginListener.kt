package app.auth.flow

import androidx.lifecycle.lifecycleScope
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.auth.OtpPhoneFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.launchIn
import app.model.AuthRequest

/**
 * Listener for the firebase id token request after otp completion
 */
class FirebaseLoginListener(private val authFragment: OtpPhoneFragment
) : OnCompleteListener<xg.r_2>{
    /**
     * Gets the id token from the task response
     * Updates the phone number or logs in to api with that token
     */
    override fun onComplete(task: Task<xg.r_2>) {
        if (task.isSuccessful) {
            val idToken: String = task.result.a ?: ""

            // A missing arguments bundle or key counts as login rather than a phone update.
            val isUpdatePhone = authFragment.arguments?.getBoolean("ARG_IS_FROM_SETTING") ?: false
            val viewModel = authFragment.viewModel
            if (isUpdatePhone) {
                // Both branches send the ID token in the phoneNumber field with platform
                // "android"; only the repository call and the callbacks differ.
                val authRequest = AuthRequest(tokenId = idToken, platform = "android")
                // Collected in the fragment's lifecycle scope, so collection is cancelled when the
                // fragment is destroyed.
                d3.v_2.a(
                    d3.v_2.b(viewModel.authRepository.updatePhoneNumber(authRequest), viewModel),
                    viewModel
                )
                    .onSuccess { authFragment.onPhoneNumberUpdated(it) }
                    .onError { authFragment.showUpdatePhoneError(it) }
                    .launchIn(authFragment.lifecycleScope)
            } else {
                val authRequest = AuthRequest(tokenId = idToken, platform = "android")
                d3.v_2.a(
                    d3.v_2.b(viewModel.authRepository.loginWithPhoneToken(authRequest), viewModel),
                    viewModel
                )
                    .onSuccess { authFragment.onPhoneLoginSuccess(it) }
                    .onError { authFragment.showPhoneLoginError(it) }
                    .launchIn(authFragment.lifecycleScope)
            }
        } else {
            task.exception?.message
        }
    }
}

/*
 * Handles Facebook's login answer on the sign-up screen: the access token feeds a sign-up flow
 * that uses the view model's loading and error handling. Success goes to
 * RequestFacebookLoginCoroutine, and an ApiException goes to FacebookLoginResultCoroutine along
 * with the same token. The flow runs in the fragment's lifecycleScope.
 */
package app.signup

import androidx.lifecycle.lifecycleScope
import app.model.AuthRequest
import app.network3.SignUpWithFacebookFlow
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import kotlinx.coroutines.flow.launchIn
import text.ApiException

/**
 * Facebook's answer to the sign-up login: its access token signs the user up
 * (auth/signup/facebook); an account that exists already leads to the log-in offer.
 */
class PermissionResultHandler(private val fragment: SignUpFragment) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult) {
        val token = result.accessToken.token
        val viewModel = fragment.viewModel
        // The token fills only the second AuthRequest field. Invoking the flow object builds the
        // flow, and nothing runs until launchIn.
        SignUpWithFacebookFlow(viewModel.networkRepository, AuthRequest(null, token, null, null))()
            .withLoading(viewModel).withErrorHandling(viewModel)
            .onSuccess(RequestFacebookLoginCoroutine(fragment, null) as suspend (Any) -> Unit)
            .onError(FacebookLoginResultCoroutine(fragment, token, null) as suspend (ApiException) -> Unit)
            .launchIn(fragment.lifecycleScope)
    }

    /**
     * A cancelled login leaves the screen unchanged.
     */
    override fun onCancel() = Unit

    override fun onError(error: FacebookException) {
        fragment.showSnackbar(fragment.binding.root, error.message)
    }
}

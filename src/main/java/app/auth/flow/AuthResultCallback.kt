/*
 * Receives the outcome of a Facebook login and, on success, exchanges the Facebook access token
 * for an app login through the login fragment's view model. Cancellation and errors from Facebook
 * itself are ignored.
 */
package app.auth.flow

import androidx.lifecycle.lifecycleScope
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.lanvirix.android.snapcard.ui.auth.LoginFragment
import kotlinx.coroutines.flow.launchIn
import app.model.AuthRequest

/**
 * Callback from facebook auth result
 * Continues api call to log in
 */
class AuthResultCallback(
    private val loginFragment: LoginFragment
) : FacebookCallback<LoginResult> {
    override fun onCancel() {
        // Not implemented
    }

    override fun onError(error: FacebookException) {
        // Not implemented
    }

    override fun onSuccess(result: LoginResult) {
        val token = result.accessToken.token
        val viewModel = loginFragment.viewModel
        val authRequest = AuthRequest(accessToken = token)

        // The request flow is wrapped with the view model's loading and error handling. It is
        // collected in the fragment's view lifecycle scope, so collection stops with that view. A
        // failed API call goes to facebookLoginError.
        viewModel.networkRepository.loginWithFacebook(authRequest)
                .withLoading(viewModel).withErrorHandling(viewModel)
                .onSuccess(FacebookLoginContinuation(loginFragment, null) as suspend (Any) -> Unit)
                .onError { loginFragment.facebookLoginError(it) }
                .launchIn(loginFragment.viewLifecycleOwner.lifecycleScope)
    }
}

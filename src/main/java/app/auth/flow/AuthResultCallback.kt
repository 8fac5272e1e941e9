package app.auth.flow

import androidx.lifecycle.lifecycleScope
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.auth.LoginFragment
import kotlinx.coroutines.flow.launchIn
import app.model.AuthRequest

/**
 * Callback from facebook auth result
 * Continues api call to log in
 */
class AuthResultCallback(
    private val loginFragment: LoginFragment
) : hb.n_2<fc.e0_2> {
    /**
     * These results are ignored; only success starts the API login.
     */
    override fun a() {
        // Not implemented
    }

    override fun b(error: hb.p_2) {
        // Not implemented
    }

    /**
     * Sends the token from the login result to the API as Facebook credentials.
     */
    override fun onSuccess(result: fc.e0_2) {
        val token = result.a.q
        val viewModel = loginFragment.viewModel
        val authRequest = AuthRequest(accessToken = token)

        // Collected in the view lifecycle scope, so results arriving after the view is destroyed
        // are dropped.
        d3.v_2.a(
                d3.v_2.b(viewModel.authRepository.loginWithFacebook(authRequest), viewModel),
                viewModel
        )
                .onSuccess { loginFragment.facebookLoginSuccess(it) }
                .onError { loginFragment.facebookLoginError(it) }
                .launchIn(loginFragment.viewLifecycleOwner.lifecycleScope)
    }
}

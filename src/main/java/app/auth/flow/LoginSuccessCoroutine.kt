/*
 * Handles a successful phone OTP login. It stores the access and refresh tokens from the response
 * and hides the keyboard. It then collects the account flow in the fragment's lifecycle scope,
 * sending success and error results to the user-info handlers.
 */
package app.auth.flow

import androidx.lifecycle.lifecycleScope
import app.ui.util.hideSoftKeyboard
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.auth.OtpPhoneFragment
import data.network.response.BaseResponse
import data.network.response.LoginOTPResponse
import kotlinx.coroutines.flow.launchIn

class LoginSuccessCoroutine(
    private val fragment: OtpPhoneFragment,
) : suspend (BaseResponse<*>) -> Unit {
    override suspend fun invoke(result: BaseResponse<*>) {
        // A null payload still continues and saves empty strings for both tokens. A payload of
        // another type makes this cast throw.
        val loginData = result.data as LoginOTPResponse?
        fragment.viewModel.saveAccessToken(loginData?.accessToken.orEmpty())
        fragment.viewModel.saveRefreshToken(loginData?.refreshToken.orEmpty())
        fragment.activity?.let { activity ->
            activity.hideSoftKeyboard(fragment.binding.root)
        }
        // Collection starts only after both tokens are saved, and it ends when the fragment's
        // lifecycle scope is cancelled.
        fragment.viewModel.observeAccount()
            .onSuccess { RequestUserInfoCoroutine(fragment)(it) }
            .onError { RequestUserInfoErrorCoroutine(fragment)(it) }
            .launchIn(fragment.lifecycleScope)
    }
}

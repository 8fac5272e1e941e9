/*
 * Finishes a one-time-code login by storing the access and refresh tokens from the response and
 * hiding the keyboard. It then observes the account, passing it to requestUserInfo or its error to
 * authError.
 */
package app.auth.flow

import androidx.lifecycle.lifecycleScope
import app.ui.util.hideSoftKeyboard
import app.ui.util.onError
import app.ui.util.onSuccess
import data.network.response.BaseResponse
import data.network.response.LoginOTPResponse
import kotlinx.coroutines.flow.launchIn

class OtpAccessTokenLoginHandler(private val response: BaseResponse<LoginOTPResponse>, private val fragment: EmailOtpFragment) {
    operator fun invoke() {
        // Missing response data stores empty tokens rather than skipping the save.
        fragment.viewModel.saveAccessToken(response.data?.accessToken ?: "")
        fragment.viewModel.saveRefreshToken(response.data?.refreshToken ?: "")
        fragment.activity?.let {
            it.hideSoftKeyboard(fragment.binding.root)
        }
        fragment.viewModel.observeAccount()
            .onSuccess { fragment.requestUserInfo(it) }
            .onError { fragment.authError(it) }
            .launchIn(fragment.lifecycleScope)
    }
}

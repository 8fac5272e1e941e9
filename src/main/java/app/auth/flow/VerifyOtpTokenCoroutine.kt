/*
 * After OTP verification, this logs in with the returned access token as a Bearer string through
 * LoginWithAccessTokenFlow. The flow is wrapped in loading and error handling and collected in the
 * fragment's lifecycleScope. Success goes to OtpAccessTokenLoginHandler and failure goes to
 * OtpLoginContinuation.
 */
package app.auth.flow

import app.auth.flow.EmailOtpFragment
import data.network.response.BaseResponse
import data.network.response.OTPResponse
import app.network3.LoginWithAccessTokenFlow
import app.ui.util.withLoading
import app.ui.util.onError
import app.ui.util.onSuccess
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import text.ApiException
import app.ui.util.withErrorHandling

internal class VerifyOtpTokenCoroutine(
    private val fragment: EmailOtpFragment
) {
    suspend operator fun invoke(result: BaseResponse<OTPResponse>) {
        // When the data or the token is missing, the token becomes an empty string, so the request
        // carries only "Bearer ".
        val accessToken = result.data?.accessToken ?: ""
        LoginWithAccessTokenFlow(
            fragment.viewModel.networkRepository,
            "Bearer $accessToken"
        )().withLoading(fragment.viewModel).withErrorHandling(fragment.viewModel)
            .onSuccess { OtpAccessTokenLoginHandler(it, fragment)() }
            .onError(OtpLoginContinuation(null) as suspend (ApiException) -> Unit)
            .launchIn(fragment.lifecycleScope)
    }
}

/*
 * Handles the OTP verification response for email sign-up. It logs in with the returned access
 * token sent as a Bearer value. On success it continues with LoginWithAccessTokenContinuation, and
 * on failure it shows the error message in a snackbar.
 */
package app.signup

import android.Manifest
import androidx.lifecycle.lifecycleScope
import app.analytics.FeatureTag
import app.ui.util.PermissionUtils
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.startActivityWithDefaults
import app.ui.util.startActivityWithExtrasSlideUp
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity
import data.network.response.BaseResponse
import data.network.response.OTPResponse
import kotlinx.coroutines.flow.launchIn

class VerifyOtpCollector(val fragment: OtpSignUpFragment): suspend (BaseResponse<OTPResponse>) -> Unit {

    override suspend fun invoke(result: BaseResponse<OTPResponse>) {

            val accessToken = result.data?.accessToken

            // A missing token or missing data becomes an empty string, so the request sends just
            // "Bearer " rather than failing here.
            val accessToken2 = result.data?.accessToken ?: ""
            // The resulting flow is collected in the fragment's lifecycleScope, so the success or
            // error handling stops if the fragment is destroyed first.
            fragment.viewModel.logInWithAccessToken("Bearer $accessToken2")
                // The tokens are saved, then the wizard's card is created (POST cards).
                .onSuccess(LoginWithAccessTokenContinuation(fragment, null) as suspend (Any) -> Unit)
                .onError {
                    fragment.showSnackbar(fragment.binding.root, it.message)
                }.launchIn(fragment.lifecycleScope)
    }
}

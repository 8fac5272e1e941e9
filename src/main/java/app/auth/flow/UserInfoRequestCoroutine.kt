package app.auth.flow

import android.Manifest
import app.ui.util.PermissionUtils
import app.ui.util.startActivityWithExtrasSlideUp
import app.ui.util.startActivityWithDefaults
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity
import data.network.response.BaseResponse
import app.model.User
import app.analytics.FeatureTag

/**
 * Callback for user info request success
 *
 * Stores the user id, then shows the onboarding paywall and opens either the
 * contacts permission request or the main screen.
 */
fun EmailOtpFragment.requestUserInfo(apiResponse: BaseResponse<*>) {
    (apiResponse.data as User?)?.id?.let { viewModel.saveUserId(it) }

    // Set before the paywall, so it is recorded even when paywallController is null and the
    // callback never runs.
    viewModel.localRepository.setLoggedIn()
    paywallController?.requestPurchased(FeatureTag.ONBOARDING) { _ ->
        if (!PermissionUtils.hasPermission(requireActivity(), Manifest.permission.READ_CONTACTS)) {
            requireActivity().startActivityWithExtrasSlideUp(
                it = RequestPermissionActivity::class.java,
                extras = PermissionIntentExtras
            )
        } else {
            // The first-time flag is cleared only on the path straight to the main screen.
            viewModel.clearFirstTimeFlag()
            requireActivity().startActivityWithDefaults(MainActivity::class.java)
        }
        // Clears the auth screens from the task so back does not return to them.
        activity?.finishAffinity()
    }
}

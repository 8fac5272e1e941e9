package app.auth.flow

import android.Manifest
import app.analytics.FeatureTag
import app.model.User
import app.ui.util.PermissionUtils
import app.ui.util.startActivityWithExtrasSlideUp
import app.ui.util.startActivityWithDefaults
import com.lanvirix.android.snapcard.ui.auth.LoginFragment
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity
import data.network.response.BaseResponse

internal fun handleUserInfo(
    it: BaseResponse<User>,
    fragment: LoginFragment
) {
    // Save user id
    val userId = it.data?.id
    // A response without an id saves nothing, but the flow still continues to the paywall.
    if (userId != null) {
        fragment.viewModel.saveUserId(userId)
    }

    // Show the onboarding paywall, then continue
    fragment.paywallController?.requestPurchased(app.analytics.FeatureTag.ONBOARDING) {
        // If paywallController is null, this block never runs, so neither the permission screen
        // nor MainActivity opens. The first-time flag is cleared only once READ_CONTACTS is granted;
        // otherwise the request screen opens with the setup extras.
        if (!PermissionUtils.isGranted(fragment.requireActivity(), Manifest.permission.READ_CONTACTS)) {
            fragment.requireActivity().startActivityWithExtrasSlideUp(
                RequestPermissionActivity::class.java,
                PermissionExtrasInitializer
            )
        } else {
            fragment.viewModel.clearFirstTimeFlag()
            fragment.requireActivity().startActivityWithDefaults(MainActivity::class.java)
        }
    }
}

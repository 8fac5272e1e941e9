/*
 * After a phone OTP login, this saves the user id and a login flag, then asks the paywall
 * controller about the onboarding feature. Its callback opens the permission screen if
 * READ_CONTACTS is missing; otherwise it clears the first-time flag and opens MainActivity. Either
 * way it then cancels the result and finishes the task affinity.
 */
package app.auth.flow

import android.Manifest
import android.app.Activity
import app.analytics.FeatureTag
import app.model.User
import app.ui.util.startActivityWithExtrasSlideUp
import com.lanvirix.android.snapcard.ui.auth.OtpPhoneFragment
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity
import data.network.response.BaseResponse
import app.ui.util.PermissionUtils
import app.ui.util.startActivityWithDefaults

internal class RequestUserInfoCoroutine(
    private val fragment: OtpPhoneFragment
) {
    suspend operator fun invoke(result: BaseResponse<User>) {
        // With no data or no id, no user id is saved.
        result.data?.id?.let { fragment.viewModel.saveUserId(it) }
        result.data?.id
        // commit writes synchronously, so the flag is stored before the paywall step runs.
        fragment.viewModel.localRepository.sharedPreferences.edit()
            .putBoolean("KEY_USER_LOGIN_PHONE", true).commit()
        // If paywallController is null, the callback never runs and none of the navigation
        // happens.
        fragment.paywallController?.requestPurchased(FeatureTag.ONBOARDING, RequestUserInfoCallback(fragment))
    }

    private class RequestUserInfoCallback(
        private val fragment: OtpPhoneFragment
    ) : (Int) -> Unit {
        override fun invoke(value: Int) {
            if (!PermissionUtils.hasPermission(
                    fragment.requireActivity(),
                    Manifest.permission.READ_CONTACTS
                )
            ) {
                fragment.requireActivity().startActivityWithExtrasSlideUp(
                    RequestPermissionActivity::class.java
                ) { PermissionIntentExtras(this) }
            } else {
                fragment.viewModel.clearFirstTimeFlag()
                fragment.requireActivity().startActivityWithDefaults(MainActivity::class.java)
            }
            fragment.activity?.setResult(Activity.RESULT_CANCELED)
            fragment.activity?.finishAffinity()
        }
    }
}

/*
 * Handles the user response in the sign-up error flow. It saves the user id when there is one,
 * then passes the onboarding feature tag to the paywall controller. In the controller's callback
 * it opens the contacts-permission screen or goes straight to the main screen.
 */
package app.signup

import android.Manifest
import app.analytics.FeatureTag
import app.model.User
import app.ui.util.PermissionUtils
import app.ui.util.startActivityWithDefaults
import app.ui.util.startActivityWithExtrasSlideUp
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity
import data.network.response.BaseResponse

class RequestUserInfoSuspend(val fragment: SignUpErrorFragment): suspend (BaseResponse<User>) -> Unit {

    override suspend fun invoke(result: BaseResponse<User>) {

                    val user = result.data
                    if(user != null)
                    {
                        // A null user or a null id skips the save, but the paywall step below
                        // still runs.
                        user.id?.let { fragment.viewModel.saveUserId(it) }
                    }

                    // When paywallController is null, nothing below runs, so no navigation or
                    // finish happens.
                    fragment.paywallController?.requestPurchased(FeatureTag.ONBOARDING) {
                        // Without READ_CONTACTS the user goes to the permission screen, using
                        // PermissionBundle as extras.
                        if(!PermissionUtils.hasPermission(fragment.requireActivity(), Manifest.permission.READ_CONTACTS))
                        {
                            fragment.requireActivity().startActivityWithExtrasSlideUp(
                                RequestPermissionActivity::class.java, PermissionBundle
                            )
                        }
                        else
                        {
                            fragment.requireActivity().startActivityWithDefaults(
                                MainActivity::class.java
                            )
                        }
                        // finishAffinity closes the sign-up activities in this task, so back does
                        // not return to them.
                        fragment.activity?.finishAffinity()
                    }

    }
}

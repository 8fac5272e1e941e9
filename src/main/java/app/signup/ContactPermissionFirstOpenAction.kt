/*
 * First-launch variant of the permission routing. Without READ_CONTACTS, it logs the contact
 * onboarding view and opens the permission screen with PermissionExtrasFromBottomAlt. With the
 * permission granted, it clears the first-open flag in shared preferences and opens the main
 * screen. Either way, the task affinity is finished afterwards.
 */
package app.signup

import android.Manifest
import app.analytics.OnboardingStep
import app.ui.util.PermissionUtils
import app.ui.util.startActivityWithDefaults
import app.ui.util.startActivityWithExtrasSlideUp
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity

class ContactPermissionFirstOpenAction(private val fragment: OtpSignUpFragment) : (Int) -> Unit {
    override fun invoke(p1: Int): Unit = with(fragment) {
        requireActivity().let { activity ->
            if (PermissionUtils.hasPermission(
                    activity,
                    Manifest.permission.READ_CONTACTS
                ).not()
            ) {
                getAnalyticsHelper()?.logOnboardingView(OnboardingStep.ONBOARDING_CONTACT.condition)
                activity.startActivityWithExtrasSlideUp(
                    RequestPermissionActivity::class.java,
                    PermissionExtrasFromBottomAlt
                )
            } else {
                val sharedPreferences = viewModel.localRepository.sharedPreferences

                // The app is no longer opened for the first time once the contacts permission is granted
                with(sharedPreferences.edit()) {
                    putBoolean("KEY_FIRST_TIME_OPEN_APP", false)
                    // commit writes synchronously, so the flag is stored before the main screen
                    // starts and the task is finished.
                    commit()
                }

                activity.startActivityWithDefaults(MainActivity::class.java)
            }
        }
        activity?.finishAffinity()
    }
}

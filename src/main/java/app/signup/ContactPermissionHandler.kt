/*
 * Decides where sign-up goes once the phone step is done, based on whether READ_CONTACTS is
 * granted. With the permission it clears the first-launch flag and opens MainActivity. Without it,
 * it logs the contact onboarding step and opens RequestPermissionActivity with the
 * PermissionBundle extras. Both paths then finish the hosting activity's task stack.
 */
package app.signup

import android.app.Activity
import androidx.core.content.edit
import app.analytics.OnboardingStep
import app.ui.util.PermissionUtils
import app.ui.util.startActivityWithExtrasSlideUp
import app.ui.util.startActivityWithDefaults
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity

class ContactPermissionHandler(
    private val fragment: OtpSignUpPhoneFragment
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        val context = fragment.requireActivity()
        val canAccess = PermissionUtils.hasPermission(
            context,
            "android.permission.READ_CONTACTS",
        )
        if (canAccess) {

            val sharedPref = fragment.getSetupViewModel().localRepository
            // commit = true writes synchronously, so the flag is stored before finishAffinity
            // below closes the activities.
            sharedPref.sharedPreferences.edit(commit = true) {
                putBoolean(
                    "KEY_FIRST_TIME_OPEN_APP",
                    false
                )
            }
            fragment.requireActivity().startActivityWithDefaults(MainActivity::class.java)
        } else {
            fragment.getAnalyticsHelper()?.logOnboardingView(OnboardingStep.ONBOARDING_CONTACT.condition)
            // PermissionBundle fills the extras, marking the contacts permission as requested from
            // setup.
            fragment.requireActivity()
                .startActivityWithExtrasSlideUp(RequestPermissionActivity::class.java,
                    extras = PermissionBundle
                )
        }
        // This runs on both branches, after the next screen has already been started.
        fragment.activity?.setResult(Activity.RESULT_CANCELED)
        fragment.activity?.finishAffinity()
    }
}

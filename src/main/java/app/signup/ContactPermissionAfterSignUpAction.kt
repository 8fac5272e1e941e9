/*
 * After sign-up, routes to the contacts-permission screen when READ_CONTACTS is missing, or
 * straight to the main screen when it is granted, then finishes the task affinity so back cannot
 * return to sign-up.
 */
package app.signup

import android.Manifest
import app.analytics.OnboardingStep
import app.ui.util.PermissionUtils
import app.ui.util.startActivityWithDefaults
import app.ui.util.startActivityWithExtrasSlideUp
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity

class ContactPermissionAfterSignUpAction(private val fragment: SignUpFragment) : (Int) -> Unit {
    override fun invoke(p1: Int): Unit = with(fragment) {
        // requireActivity throws if the fragment is no longer attached.
        requireActivity().let { activity ->
            if (PermissionUtils.hasPermission(
                    activity,
                    Manifest.permission.READ_CONTACTS
                ).not()
            ) {
                // The contact onboarding view is logged only on the branch that asks for the
                // permission.
                getAnalyticsHelper()?.logOnboardingView(OnboardingStep.ONBOARDING_CONTACT.condition)
                activity.startActivityWithExtrasSlideUp(
                    RequestPermissionActivity::class.java,
                    PermissionExtrasFromBottom
                )
            } else {
                activity.startActivityWithDefaults(MainActivity::class.java)
            }
        }
        // This runs after either activity is started.
        activity?.finishAffinity()
    }
}

/*
 * Opens AuthActivity on click. Its extras are filled by OpenActivityBundleFunction, which flags
 * the launch as coming from onboarding and as a login.
 */
package app.onboarding

import android.view.View
import app.ui.util.startActivityWithExtras
import com.lanvirix.android.snapcard.ui.auth.AuthActivity
import com.lanvirix.android.snapcard.ui.onboarding.OnboardingActivity

class OpenAuthClickListener(private val activity: OnboardingActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.startActivityWithExtras(AuthActivity::class.java, OpenActivityBundleFunction)
    }
}

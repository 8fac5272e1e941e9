/*
 * Marks an extras bundle as opened from onboarding, with the login flag set.
 */
package app.onboarding

import android.os.Bundle

object OpenActivityBundleFunction : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putBoolean("open_from_onboarding", true)
        bundle.putBoolean("is_login", true)
    }

}

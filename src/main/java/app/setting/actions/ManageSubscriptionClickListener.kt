/*
 * Opens subscription management for a result through the fragment's crop launcher, with
 * NoOpBundleLambda2 as the extras argument; requireActivity throws if the fragment is detached.
 */
package app.setting.actions

import android.view.View
import app.ui.util.NoOpBundleLambda2
import app.ui.util.launchActivityForResult
import com.lanvirix.android.snapcard.ui.setting.manage.ManageSubscriptionActivity

class ManageSubscriptionClickListener(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.cropLauncher.launchActivityForResult(
            fragment.requireActivity(),
            ManageSubscriptionActivity::class.java,
            NoOpBundleLambda2
        )
    }

}

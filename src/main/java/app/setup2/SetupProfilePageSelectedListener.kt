/*
 * Reacts to a selected pager page by showing Skip from page 1 onward and activating the tab
 * indicators up to that page.
 */
package app.setup2

import app.ui.util.setVisible
import com.lanvirix.android.snapcard.ui.setup.SetupProfileActivity

class SetupProfilePageSelectedListener(
    private val activity: SetupProfileActivity
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        if (position >= 1) activity.binding.tvSkip.setVisible()
        // Tabs are activated only when moving back or staying. For example, position 2 lights tabs
        // 0, 1 and 2. Nothing is deactivated here.
        if (position <= activity.binding.viewPager.currentItem) {
            for (i in 0..position) {
                activity.binding.tabLayout.getTabAt(i)?.customView?.isActivated = true
            }
        }
    }
}

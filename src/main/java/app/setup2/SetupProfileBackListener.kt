/*
 * Handles the setup Back button. It hides the keyboard, then either leaves the activity from the
 * first page or clears tab indicators and scrolls the pager one page back.
 */
package app.setup2

import android.view.View
import app.ui.util.hideSoftKeyboard
import app.ui.util.overrideExitRight
import app.ui.util.setInvisible
import com.lanvirix.android.snapcard.ui.setup.SetupProfileActivity

class SetupProfileBackListener(
    private val activity: SetupProfileActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.hideSoftKeyboard(activity.binding.root)
        // back operation
        when (activity.binding.viewPager.currentItem) {
            // The first page has no earlier step, so the activity exits with a rightward
            // transition and returns before any tab is touched.
            0 -> {
                activity.overrideExitRight()
                activity.onBackPressedDispatcher.onBackPressed()
                return
            }
            1 -> {
                // Returning to page 0 hides Skip, which the page-selected handler shows only from
                // page 1 onward.
                activity.binding.tvSkip.setInvisible()
                // currentItem still names the page being left, so minus one is the destination
                // tab. For example, leaving page 1 clears tab 0.
                val tab = activity.binding.tabLayout.getTabAt(activity.binding.viewPager.currentItem - 1)
                val tabView = tab?.customView
                tabView?.isActivated = false
            }
            else -> {
                val tab = activity.binding.tabLayout.getTabAt(activity.binding.viewPager.currentItem - 1)
                val tabView = tab?.customView
                tabView?.isActivated = false
            }
        }
        // The page being left is no longer reached, so its tab goes dark too.
        activity.binding.tabLayout.getTabAt(activity.binding.viewPager.currentItem)?.customView?.isActivated = false
        // This reads currentItem before the change, so leaving page 3 smooth-scrolls to page 2.
        activity.binding.viewPager.setCurrentItem(activity.binding.viewPager.currentItem - 1, true)
    }
}

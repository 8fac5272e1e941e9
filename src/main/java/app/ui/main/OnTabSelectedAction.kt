/*
 * Marks the selected tab's custom view activated and, for the NETWORK tab, forces a network data
 * reload once when flagged.
 */
package app.ui.main

import app.network.NetworkHostFragment
import com.lanvirix.android.snapcard.ui.main.MainActivity

class OnTabSelectedAction(private val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // NETWORK 탭을 선택하면 업데이트가 필요한지 체크한다.
        activity.binding.tabLayout.getTabAt(index)?.customView?.isActivated = true
        if (index == StepType.NETWORK.ordinal) {
            if (activity.isNeedReload) {
                (activity.getFragmentAt(index) as? NetworkHostFragment)?.networkFragment?.requestData(true)
                // Clearing the flag makes later NETWORK selections skip the reload until it is set
                // again.
                activity.isNeedReload = false
            }
        }
    }
}

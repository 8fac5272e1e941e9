/*
 * Shows the first guide popup for the first tab, also passing the tab at index 1, placed below the
 * highlight and aligned to its start. The popup's callback then runs GuideStep2Launcher with the
 * other four tabs.
 */
package app.cardprofile

import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment
import com.google.android.material.tabs.TabLayout
import com.hyy.highlightpro.parameter.Constraints

class TabLayoutSetup(val owner: CardEditProfileFragment, val firstTab: TabLayout.TabView?, val secondTab: TabLayout.TabView?, val thirdTab: TabLayout.TabView?, val fourthTab: TabLayout.TabView?, val fifthTab: TabLayout.TabView?) : Runnable {
    override fun run() {
        CardEditProfileFragment.showProfilePopup(owner, R.layout.layout_guide_edit_profile_1, firstTab, owner.binding.tabLayout.getTabAt(1), Constraints.StartToStartOfHighlight + Constraints.TopToBottomOfHighlight, { GuideStep2Launcher(owner, secondTab, thirdTab, fourthTab, fifthTab).invoke() })
    }
}

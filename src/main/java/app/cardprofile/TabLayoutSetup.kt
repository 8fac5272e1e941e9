package app.cardprofile

import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment
import com.google.android.material.tabs.TabLayout

class TabLayoutSetup(val owner: CardEditProfileFragment, val firstTab: TabLayout.Tab?, val secondTab: TabLayout.Tab?, val thirdTab: TabLayout.Tab?, val fourthTab: TabLayout.Tab?, val fifthTab: TabLayout.Tab?) : Runnable {
    override fun run() {
        // Shows the first guide popup on the first tab and hands the other tabs to
        // GuideStep2Launcher for the next steps.
        CardEditProfileFragment.showProfilePopup(owner, R.layout.layout_guide_edit_profile_1, firstTab, owner.binding.tabLayout.j(1), lk.a_2.h_2.a.a(lk.a_2.i_2.a), GuideStep2Launcher(owner, secondTab, thirdTab, fourthTab, fifthTab))
    }
}

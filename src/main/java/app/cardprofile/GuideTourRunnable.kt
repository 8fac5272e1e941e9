/*
 * Runs the third guide-tour step by calling showProfilePopup with layout_guide_edit_profile_3 on
 * tabBio and the tab at index 3. The popup is centered horizontally below the highlight, and its
 * callback chains to GuideStep4Launcher with the company and quote tabs.
 */
package app.cardprofile

import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment
import com.google.android.material.tabs.TabLayout
import com.hyy.highlightpro.parameter.Constraints

class GuideTourRunnable(
    private val fragment: CardEditProfileFragment,
    private val tabBio: TabLayout.TabView,
    private val tabCompany: TabLayout.TabView,
    private val tabQuote: TabLayout.TabView
) : Runnable {
    override fun run() {
        CardEditProfileFragment.showProfilePopup(
            fragment,
            R.layout.layout_guide_edit_profile_3,
            tabBio,
            fragment.binding.tabLayout.getTabAt(3),
            Constraints.CenterHorizontalOfHighlight + Constraints.TopToBottomOfHighlight,
            { GuideStep4Launcher(fragment, tabCompany, tabQuote).invoke() }
        )
    }
}

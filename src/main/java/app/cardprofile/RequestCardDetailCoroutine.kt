/*
 * Builds the edit screen once the card detail response arrives. It sets up a ViewPager2 with
 * swiping disabled, links the tabs to it, gives each entry in fragment.tabs a custom
 * icon-and-title view, and hides the keyboard on touch. If KEY_SHOW_GUIDE_TOUR is false or absent,
 * the first five tab views are posted to TabLayoutSetup to start the tour. Finally, the card is
 * mapped into the view model's profile, and the original bio and avatar src are kept on the
 * activity, stored as empty strings when missing.
 */
package app.cardprofile

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.model.Card
import app.model.toCardRequest
import app.ui.util.hideKeyboardOnTouch
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileActivity
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import data.network.response.BaseResponse

class RequestCardDetailCoroutine(private val fragment: CardEditProfileFragment) : suspend (BaseResponse<Card>) -> Unit {
    override suspend fun invoke(response: BaseResponse<Card>) {
        // Setup pager
        fragment.binding.viewPager2.apply {
            adapter = CardPagerAdapter(fragment)
            // Keeps every tab's page alive, so switching tabs does not rebuild pages.
            offscreenPageLimit = EditTab.entries.size
            // Pages change only through tab selection, not by swiping.
            isUserInputEnabled = false
        }

        // The empty configure lambda leaves tab text unset; the custom views added below supply
        // icon and title.
        TabLayoutMediator(
            fragment.binding.tabLayout, fragment.binding.viewPager2
        ) { _, _ -> }.attach()

        fragment.binding.tabLayout.getTabAt(0)?.customView
            ?.isActivated = true

        // Hide keyboard on touch
        fragment.activity?.hideKeyboardOnTouch(fragment.binding.root)

        // Tabs customization
        for (i in fragment.tabs.indices) {
            val tabView: View =
                LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.item_tab_edit_card, null)

            tabView.findViewById<ImageView>(R.id.imgTab)
                .setImageResource(fragment.tabs[i].iconResource)

            tabView.findViewById<TextView>(R.id.tvTitle)
                .text =
                fragment.getString(fragment.tabs[i].titleResource)

            // getTabAt returns null for an index the mediator did not create, and that entry is
            // then skipped.
            fragment.binding.tabLayout.getTabAt(i)?.setCustomView(tabView)
        }

        // Tour
        if (
            !fragment.viewModel.localRepository.sharedPreferences
                .getBoolean("KEY_SHOW_GUIDE_TOUR", false)
        ) {

            // A tab missing at an index gives null here, and TabLayoutSetup receives it as is.
            val tab1 = fragment.binding.tabLayout.getTabAt(0)?.view
            val tab2 = fragment.binding.tabLayout.getTabAt(1)?.view
            val tab3 = fragment.binding.tabLayout.getTabAt(2)?.view
            val tab4 = fragment.binding.tabLayout.getTabAt(3)?.view
            val tab5 = fragment.binding.tabLayout.getTabAt(4)?.view

            // Step 1
            if (tab1 is TabLayout.TabView) {
                // Posting defers the tour until after the pending layout pass, so the highlights
                // measure laid-out tab views.
                tab1.post(
                    TabLayoutSetup(
                        fragment,
                        tab1, tab2, tab3, tab4, tab5
                    )
                )
            }
        }

        // Mapping
        fragment.viewModel.profile = response.data?.toCardRequest()

        (fragment.activity as? CardEditProfileActivity)?.originalBio = response.data?.bio ?: ""

        (fragment.activity as? CardEditProfileActivity)?.originalAvatarSrc = response.data?.avatar?.src ?: ""
    }
}

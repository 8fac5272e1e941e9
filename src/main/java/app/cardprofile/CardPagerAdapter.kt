/*
 * Supplies a ViewPager2 with one edit page per EditTab entry, building a new fragment for
 * whichever position the pager asks for.
 */
package app.cardprofile

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.layoutpicker.EditLayoutFragment
import app.card.editbutton.EditButtonFragment
import app.ui.editfont.EditFontFragment
import app.ui.editprofile.EditProfileFragment
import ui.theme.EditThemeFragment

class CardPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return EditTab.entries.size
    }

    override fun createFragment(position: Int): Fragment {
        // Positions are matched against EditTab ordinals, so reordering the enum reorders the
        // pages; any unmatched position falls back to the profile page.
        return when (position) {
            EditTab.PROFILES.ordinal -> EditProfileFragment()
            EditTab.THEMES.ordinal -> EditThemeFragment()
            EditTab.LAYOUT.ordinal -> EditLayoutFragment()
            EditTab.BUTTON.ordinal -> EditButtonFragment()
            EditTab.FONT.ordinal -> EditFontFragment()
            else -> EditProfileFragment()
        }
    }
}

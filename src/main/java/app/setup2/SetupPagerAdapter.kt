/*
 * Supplies one fragment per SetupStep entry to the pager, mapping each page index to the step
 * whose ordinal equals it.
 */
package app.setup2

import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.setup.template.SetupTemplateFragment
import com.lanvirix.android.snapcard.ui.setup.social.SocialIconFragment

class SetupPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount() = SetupStep.entries.size

    /**
     * Pages follow enum ordinals, so reordering SetupStep reorders the pages. Any entry without a
     * branch here gets a blank Fragment.
     */
    override fun getItem(position: Int): Fragment = when {
        position == SetupStep.NAME.ordinal -> SetupNameFragment()
        position == SetupStep.JOB.ordinal -> SetupJobFragment()
        position == SetupStep.SOCIAL_ICON.ordinal -> SocialIconFragment()
        position == SetupStep.TEMPLATE.ordinal -> SetupTemplateFragment()
        else -> Fragment()
    }
}

/*
 * Maps each StepType ordinal to its tab fragment for the main pager, with one page per enum entry.
 */
package app.ui.main

import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.card.fragment.HostFragment
import app.insight.InsightHostFragment
import app.network.NetworkHostFragment
import app.setting.actions.SettingHostFragment

class MainPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        // Positions are matched by StepType ordinal, so reordering the enum reorders the pages;
        // unmatched positions get an empty Fragment.
        return when (position) {
            StepType.CARD.ordinal -> HostFragment.newInstance()
            StepType.NETWORK.ordinal -> NetworkHostFragment()
            // SCAN has no page content and gets a plain empty Fragment.
            StepType.SCAN.ordinal -> Fragment()
            StepType.INSIGHT.ordinal -> InsightHostFragment()
            StepType.SETTING.ordinal -> SettingHostFragment.newInstance()
            else -> Fragment()
        }
    }

    override fun getCount(): Int {
        return StepType.entries.size
    }
}

/*
 * Supplies one OnboardingFragment per item, so the page count equals the list size.
 */
package app.onboarding

import androidx.fragment.app.FragmentPagerAdapter
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.model.OnBoardingItem

class OnboardingPagerAdapter(fragmentManager: FragmentManager, val items: List<OnBoardingItem>) :
    FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Each call builds a new fragment carrying only its index; the fragment chooses its own
     * content from that index.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = OnboardingFragment()
        val bundle = Bundle()
        bundle.putInt("POSITION_ONBOARDING", position)
        fragment.arguments = bundle
        return fragment
    }
}

/*
 * Gives ViewPager2 one PaywallSlideFragment per PaywallSlide entry, matching each page position to
 * the ordinal of that enum value.
 */
package app.paywall

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model.PaywallSlide

class PaywallSlideAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return PaywallSlide.entries.size
    }

    override fun createFragment(position: Int): Fragment {
        // Page order follows the enum's declaration order, since positions are compared with
        // ordinals; a position matching none of the four listed ordinals gets a plain empty
        // Fragment.
        return when (position) {
            PaywallSlide.PaywallSlide1.ordinal -> {
                PaywallSlideFragment.newInstance(PaywallSlide.PaywallSlide1)
            }

            PaywallSlide.PaywallSlide2.ordinal -> {
                PaywallSlideFragment.newInstance(PaywallSlide.PaywallSlide2)
            }

            PaywallSlide.PaywallSlide3.ordinal -> {
                PaywallSlideFragment.newInstance(PaywallSlide.PaywallSlide3)
            }

            PaywallSlide.PaywallSlide4.ordinal -> {
                PaywallSlideFragment.newInstance(PaywallSlide.PaywallSlide4)
            }

            else -> Fragment()
        }
    }
}

package app.paywall

import android.view.View
import com.lanvirix.android.snapcard.ui.paywall.PaywallFragment

/**
 * Click handler that calls the fragment's `closeActivity()`.
 */
class ViewClickHandler(private val fragment: PaywallFragment) : (View) -> Unit {
    /**
     * The clicked view is ignored. Every click closes the same way.
     */
    override fun invoke(view: View) = PaywallFragment.closeActivity(fragment)
}

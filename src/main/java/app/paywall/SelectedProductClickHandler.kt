package app.paywall

import android.view.View
import com.lanvirix.android.snapcard.ui.paywall.PaywallFragment

/**
 * Click handler that passes the selected plan to the fragment's `handlePlanSelected`.
 */
class SelectedProductClickHandler(private val fragment: PaywallFragment) : (View) -> Unit {
    /**
     * Passes whatever basePlan holds at click time, even null.
     */
    override fun invoke(view: View) =
        fragment.handlePlanSelected(fragment.basePlan, false)
}

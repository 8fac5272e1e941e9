/*
 * On click, passes FeatureTag.ICON and a RefreshMainActivityAction callback to the paywall
 * controller's requestPurchased. With no controller, the click does nothing.
 */
package app.card.fragment

import android.view.View
import app.analytics.FeatureTag

/**
 * Click handler for the icon feature paywall trigger.
 */
internal class PaywallIconClickListener(private val fragment: CardFragment) :
    (View) -> Unit {
    override fun invoke(item: View) {
        fragment.paywallController?.requestPurchased(
            FeatureTag.ICON,
            RefreshMainActivityAction(fragment) as (Int) -> Unit,
        )
    }
}

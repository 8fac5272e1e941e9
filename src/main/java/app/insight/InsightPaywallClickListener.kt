/*
 * Click handler that, only when the fragment has a paywall controller, requests the INSIGHT
 * feature purchase and passes the result to CheckPaywallHandler.
 */
package app.insight

import android.view.View
import app.analytics.FeatureTag

internal class InsightPaywallClickListener(
    private val fragment: InsightFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val paywallController = fragment.paywallController
        if (paywallController != null) {
            paywallController.requestPurchased(FeatureTag.INSIGHT) { CheckPaywallHandler(fragment).invoke(it) }
        }
    }
}

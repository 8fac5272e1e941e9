/*
 * Logs two analytics events for a purchase made from a PaywallFragment, after suspending for one
 * second. It finds the selected plan's product in the ads helper's paywall config to get its
 * parameter and event name. It also takes the time since the app was first opened from shared
 * preferences, then sends a fixed purchase event and an event named by the product.
 */
package app.paywall

import android.os.Bundle
import com.lanvirix.android.snapcard.ui.paywall.PaywallFragment
import kotlinx.coroutines.delay

internal class PurchaseEventLogger(
    private val fragment: PaywallFragment
) {

    suspend fun logPurchase() {
        delay(1000)
        val config = fragment.getAdsHelper()
        // Both stay empty when no configured product has the selected plan's productId.
        var iapId = ""
        var eventFirebase = ""
        config?.getPaywallConfig()?.products?.find { it.productId == fragment.selectedPlan?.productId }
            ?.let {
                iapId = it.parameter
                eventFirebase = it.eventFirebase
            }
        // Seconds elapsed since the app was first opened
        val firstOpenTime =
            (System.currentTimeMillis() - fragment.viewModel.localRepository.sharedPreferences.getLong(
                "KEY_TIME_FIRST_OPEN_APP",
                0
            )) / 1000

        // Splits the elapsed seconds into h:m:s without zero padding, e.g. 3725 s gives 1:2:5.
        val hours = firstOpenTime / 3600
        val minutes = (firstOpenTime % 3600) / 60
        val second = (firstOpenTime % 3600) % 60
        val timeToPurchase = "$hours:$minutes:$second"
        fragment.getAnalyticsHelper()?.let { analyticsHelper ->
            analyticsHelper.analytics?.let { firebaseAnalytics ->
                val bundle = Bundle()
                // Both events carry store_condition and iap_id; only this first one adds the
                // upsale flag and the time to purchase.
                bundle.putString("store_condition", fragment.condition)
                bundle.putString("iap_id", iapId)
                bundle.putString("is_up_sale", fragment.isUpsaleSelected.toString())
                bundle.putString("time_to_purchase", timeToPurchase)
                firebaseAnalytics.logEvent("fba_astra_in_app_purchase", bundle)
            }
            // Event named by the purchased product's configuration
            analyticsHelper.analytics?.let { firebaseAnalytics ->
                val bundle = Bundle()
                bundle.putString("store_condition", fragment.condition)
                bundle.putString("iap_id", iapId)
                firebaseAnalytics.logEvent(eventFirebase, bundle)
            }
        }

    }

}

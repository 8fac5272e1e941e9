package app.paywall

import com.android.billingclient.api.Purchase

// Purchase callback that does nothing
object IgnorePurchaseCallback : (Purchase) -> Unit {

    /**
     * Empty on purpose: nothing is done with the purchase.
     */
    override fun invoke(it: Purchase) {
    }
}

package com.lanvirix.android.snapcard.ui.paywall

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams

/**
 * The app's connection to Google Play Billing, set up by init() before getInstance() returns it.
 * The splash restores purchases through it: the user counts as premium only when Play reports a
 * purchased product; a store that can't be reached answers no purchase.
 */
class BillingManager private constructor(context: Context) {

    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener { _, _ -> }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * [onSetupFinished] runs once the setup ends, connected or not; a client that did not connect
     * answers every query with no purchases.
     */
    fun startConnection(activity: Activity, onSetupFinished: () -> Unit) {
        if (billingClient.isReady) {
            onSetupFinished()
            return
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                onSetupFinished()
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Answers true when the user owns a purchased subscription or, failing that, a purchased
     * in-app product.
     */
    fun queryPurchasedProducts(callback: (Boolean) -> Unit) {
        queryPurchased(BillingClient.ProductType.SUBS) { ownsSubscription ->
            if (ownsSubscription) callback(true) else queryPurchased(BillingClient.ProductType.INAPP, callback)
        }
    }

    private fun queryPurchased(productType: String, callback: (Boolean) -> Unit) {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            callback(
                billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                    purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            )
        }
    }

    companion object {
        private var instance: BillingManager? = null

        fun init(context: Context) {
            if (instance == null) instance = BillingManager(context.applicationContext)
        }

        fun getInstance(): BillingManager? = instance
    }
}

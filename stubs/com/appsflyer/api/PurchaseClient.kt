/*
 * Stand-in for AppsFlyer's purchase connector PurchaseClient (com.appsflyer:purchase-connector,
 * not served here). Purchase validation is a billing/attribution host: the builder takes the
 * store, the flags and the two result listeners, and startObservingTransactions only marks the
 * client as observing. Nothing is sent, no listener is called, no purchase is granted.
 */
package com.appsflyer.api

import android.content.Context
import com.appsflyer.internal.models.InAppPurchaseValidationResult
import com.appsflyer.internal.models.SubscriptionValidationResult

interface PurchaseClient {

    fun startObservingTransactions()

    interface InAppPurchaseValidationResultListener {
        fun onResponse(result: Map<String, InAppPurchaseValidationResult>?)
        fun onFailure(result: String, error: Throwable?)
    }

    interface SubscriptionPurchaseValidationResultListener {
        fun onResponse(result: Map<String, SubscriptionValidationResult>?)
        fun onFailure(result: String, error: Throwable?)
    }

    class Builder(private val context: Context, private val store: Store) {
        private var logSubscriptions = false
        private var autoLogInApps = false
        private var sandbox = false
        private var subscriptionListener: SubscriptionPurchaseValidationResultListener? = null
        private var inAppListener: InAppPurchaseValidationResultListener? = null

        fun logSubscriptions(enabled: Boolean) = apply { logSubscriptions = enabled }

        fun autoLogInApps(enabled: Boolean) = apply { autoLogInApps = enabled }

        fun setSandbox(enabled: Boolean) = apply { sandbox = enabled }

        fun setSubscriptionValidationResultListener(listener: SubscriptionPurchaseValidationResultListener) =
            apply { subscriptionListener = listener }

        fun setInAppValidationResultListener(listener: InAppPurchaseValidationResultListener) =
            apply { inAppListener = listener }

        fun build(): PurchaseClient = Observer()

        private inner class Observer : PurchaseClient {
            var observing = false
                private set

            override fun startObservingTransactions() {
                observing = true
            }
        }
    }
}

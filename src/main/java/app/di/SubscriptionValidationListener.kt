/*
 * Logs the subscription validation results reported by the purchase client.
 */
package app.di

import android.util.Log
import com.appsflyer.api.PurchaseClient
import com.appsflyer.internal.models.SubscriptionValidationResult

class SubscriptionValidationListener : PurchaseClient.SubscriptionPurchaseValidationResultListener {
    override fun onResponse(
        products: Map<String, SubscriptionValidationResult>?,
    ) {
        // A null map logs nothing; each entry logs its subscription purchase on success and its
        // failure data otherwise.
        products?.forEach { (key, result) ->
            val validateDataResponse = if (result.success) result.subscriptionPurchase else result.failureData
            Log.d("AppsFlyer", "subscription validation $key: $validateDataResponse")
        }
    }

    /**
     * Prints only the throwable's stack trace, if there is one.
     */
    override fun onFailure(errorMsg: String, error: Throwable?) {
        error?.printStackTrace()
    }
}

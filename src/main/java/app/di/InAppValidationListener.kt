/*
 * Logs the in-app purchase validation results reported by the purchase client.
 */
package app.di

import android.util.Log
import com.appsflyer.api.PurchaseClient
import com.appsflyer.internal.models.InAppPurchaseValidationResult

class InAppValidationListener : PurchaseClient.InAppPurchaseValidationResultListener {

    override fun onResponse(
        products: Map<String, InAppPurchaseValidationResult>?,
    ) {
        // A null map logs nothing; each entry logs its purchase on success and its failure data
        // otherwise.
        products?.forEach { (key, result) ->
            val validateDataResponse = if (result.success) result.productPurchase else result.failureData
            Log.d("AppsFlyer", "in-app validation $key: $validateDataResponse")
        }
    }

    /**
     * Prints only the throwable's stack trace, if there is one.
     */
    override fun onFailure(errorMsg: String, error: Throwable?) {
        error?.printStackTrace()
    }
}

/*
 * Stand-in for the Facebook SDK's in-app purchase check (not served) that the app's copied
 * PurchaseLoggingUtil asks whether purchases can be logged automatically: lookup gives the Play
 * Billing client class when the app carries that library, else null; the caller caches the answer
 * in cachedResult.
 */
package app.analytics2

import android.content.Context

object AutoLoggingChecker {
    @JvmField
    var cachedResult: Boolean? = null

    fun lookup(context: Context?): Class<*>? = try {
        Class.forName("com.android.billingclient.api.BillingClient")
    } catch (e: ClassNotFoundException) {
        null
    }
}

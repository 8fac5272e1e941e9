/*
 * Stand-in for AppsFlyer's purchase connector InAppPurchaseValidationResult (not served here):
 * the validation of one in-app purchase, the purchase on success, else why it failed.
 */
package com.appsflyer.internal.models

class InAppPurchaseValidationResult(
    val success: Boolean,
    val productPurchase: Any?,
    val failureData: Any?,
)

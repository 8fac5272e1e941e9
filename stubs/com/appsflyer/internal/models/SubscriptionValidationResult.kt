/*
 * Stand-in for AppsFlyer's purchase connector SubscriptionValidationResult (not served here):
 * the validation of one subscription, the purchase on success, else why it failed.
 */
package com.appsflyer.internal.models

class SubscriptionValidationResult(
    val success: Boolean,
    val subscriptionPurchase: Any?,
    val failureData: Any?,
)

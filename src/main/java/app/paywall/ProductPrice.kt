/*
 * Returns the billing formatted price: the one-time price for in-app products, otherwise the last
 * pricing phase of the first subscription offer.
 */
package app.paywall

import com.android.billingclient.api.ProductDetails

fun getFormattedPrice(product: ProductDetails?): String? {
    return if (product?.productType == "inapp") {
        product?.oneTimePurchaseOfferDetails?.formattedPrice
    } else {
        product?.subscriptionOfferDetails?.let { if (it.isNotEmpty()) it.first().pricingPhases?.pricingPhaseList?.let { list-> if (list.isNotEmpty()) list else null  } else null }?.last()?.formattedPrice ?: ""
    }
}

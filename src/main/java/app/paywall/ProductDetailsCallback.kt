/*
 * Receives Play Billing product details, appends them to the owner's shared products list and
 * passes the whole list to the callback.
 */
package app.paywall

import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.lanvirix.android.snapcard.ui.paywall.BillingManager

class ProductDetailsCallback(private val owner: BillingManager, private val callback: (products: List<ProductDetails>) -> Unit) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetails: MutableList<ProductDetails>
    ) {
        // 0 is BillingResponseCode.OK; on any other code the callback is not called at all.
        if (billingResult.responseCode != 0) return
        if (productDetails.isNotEmpty()) {
            owner.products.addAll(productDetails)
        }
        // The callback gets owner.products, which also holds entries added by earlier responses,
        // not only this one's.
        callback(owner.products)
    }
}

/*
 * Runs once on the main thread when products arrive. It fills the fragment's full and active
 * product lists, picks the default plan, updates the adapter's selection and rebuilds the payment
 * terms text from the active products.
 */
package app.paywall

import com.android.billingclient.api.ProductDetails
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.paywall.PaywallFragment

/**
 * Fills the plan list with the products whose config is active, selects the default
 * plan and builds the payment terms text.
 */
class ProductListCoroutine(
    private val fragment: PaywallFragment,
    private val products: List<ProductDetails>,
) {
    suspend fun run() {
        fragment.productDetails.clear()
        fragment.upsalePlans.clear()
        fragment.upsalePlans.addAll(products)
        val activeList = products.filter { p ->
            fragment.products?.firstOrNull { it.productId == p.productId }?.isActive == true
        }
        fragment.productDetails.addAll(activeList)
        // The configured default index is used only when it falls within the active list;
        // otherwise the first item is chosen.
        val defaultSelectedPosition = (fragment.getAdsHelper()?.getPaywallConfig()?.positionDefaultSelected ?: 0).takeIf { it in fragment.productDetails.indices } ?: 0
        // At least one active product is needed; with none, index 0 is out of bounds.
        fragment.basePlan = fragment.productDetails[defaultSelectedPosition]
        fragment.binding.descriptionText.text =
            fragment.products?.firstOrNull { it.productId == activeList[defaultSelectedPosition].productId }?.description
        fragment.binding.btnContinue.isEnabled = true

        (fragment.binding.rcvItem.adapter as? ProductAdapter)?.apply {
            selectedPosition = defaultSelectedPosition
            // A full rebind is needed because the selection and the list may both have changed.
            notifyDataSetChanged()
        }

        val textSubscription = fragment.productDetails.filter { it.productType == "subs" }.map {
            fragment.getString(
                R.string.subscription_format,
                it.name,
                getFormattedPrice(it),
                it.name.lowercase()
            )
        }.joinToString(" ") { it }.let { v ->
            StringBuilder(v).apply { if (isNotEmpty()) append(" ") }
        }
        // Only the first in-app product is described.
        val textInApp = fragment.productDetails.firstOrNull { it.productType == "inapp" }?.let {
            fragment.getString(R.string.in_app_format, getFormattedPrice(it))
        } ?: ""
        fragment.binding.paymentTermText.text = fragment.getString(
            R.string.payment_term_format,
            textSubscription,
            textInApp
        )
    }
}

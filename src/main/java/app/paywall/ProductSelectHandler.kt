package app.paywall

import com.lanvirix.android.snapcard.ui.paywall.PaywallFragment

/**
 * Called with the index of the chosen product: stores that product as the selected
 * plan and shows the description of its matching product config.
 */
class ProductSelectHandler(private val fragment: PaywallFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // An index outside planItems throws. The description is null when no config matches.
        fragment.basePlan = fragment.productDetails[index]
        val item = fragment.products?.firstOrNull { it.productId == fragment.basePlan?.productId }
        fragment.binding.descriptionText.text = item?.description
    }
}

package app.paywall

import com.android.billingclient.api.ProductDetails as ProductInfo
import com.lanvirix.android.snapcard.ui.paywall.BillingManager

// Orders the products as the paywall config lists them; products the config does not list are left out
class ProductListSorter(val viewModel: BillingManager,private val onProductsSorted: (List<ProductInfo>) -> Unit) : (List<ProductInfo>) -> Unit  {

    override fun invoke(products: List<ProductInfo>) {
        val sortedList = ArrayList<ProductInfo>()
        // The config order decides the output. A null config gives an empty list, and duplicate
        // productIds take the first match.
        viewModel.paywallConfig?.products?.sortedWith(PositionComparator())?.forEach {
            val product = products.firstOrNull{item -> item.productId == it.productId}
            product?.run{
                sortedList.add(this)
            }
        }
        // Always invoked, even with an empty list.
        onProductsSorted.invoke(sortedList)
    }
}

package app.paywall

import com.android.billingclient.api.ProductDetails
import com.lanvirix.android.snapcard.ui.paywall.PaywallFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the queried products and runs `ProductListCoroutine` in the fragment's
 * coroutine scope on `Dispatchers.Main`.
 */
class ProductListHandler(private val fragment: PaywallFragment) : (List<ProductDetails>) -> Unit {
    override fun invoke(products: List<ProductDetails>) {
        // Runs on Main because run() writes to views and the adapter.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            ProductListCoroutine(fragment, products).run()
        }
    }
}

/*
 * Builds the purchase screen and drives it from setup to purchase. It shows auto-advancing slides,
 * a product list, benefits and a continue button, and logs a view event tagged with the store
 * condition. onCreate reads the condition before any event is logged. onViewCreated wires the
 * adapters and click handlers, asks BillingManager to query product details, and checks
 * connectivity. handlePlanSelected records the chosen plan and either buys it or first offers its
 * upsale. The second lambda given to requestPurchase relies on selectedPlan having been set, then
 * shows the unlock dialog, whose result closes the activity.
 */
package com.lanvirix.android.snapcard.ui.paywall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentPaywallBinding
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import app.ui.sheet.BaseViewModel
import app.ui.sheet.NoInternetDialogFragment
import app.ui.ItemSpacingDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.BenefitData as Benefit
import app.model.PaywallSlide
import app.model.ProductConfig
import app.ui.util.setOnDebouncedClickListener
import app.binding.viewBinding
import app.paywall.BasePaywallFragment
import app.paywall.PaywallSlideAdapter
import app.paywall.ProductAdapter
import app.paywall.ProductSelectHandler
import app.paywall.BenefitAdapter
import app.paywall.ViewClickHandler
import app.paywall.SelectedProductClickHandler
import app.paywall.ProductDetailsCallback
import app.paywall.ProductListHandler
import app.paywall.PremiumUnlockedDialog
import app.paywall.PaywallStateListener
import app.paywall.UpSaleDialogFragment
import app.paywall.ProductListSorter
import app.paywall.PurchaseEventLogger

class PaywallFragment : BasePaywallFragment() {

    val binding by viewBinding(FragmentPaywallBinding::bind)
    /**
     * Taken from the paywall config in onViewCreated and stays null when the helper or config is
     * missing. handlePlanSelected searches it for a plan's upSaleId.
     */
    var products: List<ProductConfig>? = null
    val viewModel: PaywallViewModel by viewModels()
    /**
     * Overwritten on every selection, including with null. The second requestPurchase lambda only
     * unlocks when this has a productId.
     */
    var selectedPlan: ProductDetails? = null
    var basePlan: ProductDetails? = null
    var upsalePlan: ProductDetails? = null
    private var hasLoaded = false
    /**
     * Empty when the "store_condition" argument is absent. It is attached to both the paywall and
     * upsale view events.
     */
    var condition: String = ""

    /**
     * handlePlanSelected matches an upSaleId against these productIds. An empty list means every
     * plan is bought directly.
     */
    var upsalePlans = arrayListOf<ProductDetails>()
    /**
     * This same list instance is handed to ProductAdapter.
     */
    var productDetails = arrayListOf<ProductDetails>()
    /** Whether the plan being bought was taken from the upsale offer (UpSaleDialogFragment). */
    var isUpsaleSelected = false
    private val benefits = arrayListOf<Benefit>()

    companion object {
        @JvmStatic
        fun closeActivity(fragment: PaywallFragment) {
            fragment.activity?.setResult(Activity.RESULT_CANCELED, Intent())
            (fragment.activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun getViewModelOwner(): BaseViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so the view event below and later upsale events carry the same value.
        this.condition = this.arguments?.getString("store_condition") ?: ""
        getAnalyticsHelper()?.analytics?.logEvent(
            "fba_astra_paywall_view",
            Bundle().apply { putString("store_condition", condition) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before ProductAdapter is built, because the adapter receives it at
        // construction.
        this.products = getAdsHelper()?.getPaywallConfig()?.products
        binding.apply {
            viewPagerSlide.adapter = PaywallSlideAdapter(this@PaywallFragment)
            // Keeps every slide page alive, so the timed advance and wrap-around in
            // handleShowSlide never rebuild pages.
            viewPagerSlide.offscreenPageLimit = PaywallSlide.entries.size
            indicator.setViewPager(viewPagerSlide)
            rcvItem.adapter = ProductAdapter(productDetails, products).apply {
                onItemSelected = ProductSelectHandler(this@PaywallFragment)
            }
            rcvItem.addItemDecoration(
                ItemSpacingDecoration(
                    resources.getDimension(R.dimen.space_default).toInt()
                )
            )
            // Starts empty. It is filled from the config below and then refreshed with
            // notifyDataSetChanged.
            rcvBenefit.adapter = BenefitAdapter(benefits)
            imgClose.setOnDebouncedClickListener(ViewClickHandler(this@PaywallFragment))
            btnContinue.setOnDebouncedClickListener(SelectedProductClickHandler(this@PaywallFragment))
            this@PaywallFragment.getAdsHelper()?.getPaywallConfig()?.apply {
                // Falls back to the default continue label when the config has no button text.
                btnContinue.text = this.buttonText ?: getString(R.string.text_continue)
                this@PaywallFragment.benefits.addAll(this.benefits ?: emptyList())
                (rcvBenefit.adapter as BenefitAdapter).notifyDataSetChanged()
            }
        }
        BillingManager.getInstance()?.apply {
            // The first lambda loads products. The second lambda unlocks premium, but only after a
            // plan has been selected.
            requestPurchase(
                requireActivity(),
                {
                    BillingManager.getInstance()?.let { helper ->
                        val callback = ProductDetailsCallback(helper, ProductListSorter(helper, ProductListHandler(this@PaywallFragment)))
                        // In-app products are queried first, subscriptions afterwards
                        val inAppProducts = ArrayList<QueryProductDetailsParams.Product>()
                        // Only products typed "in-app" are collected. With two "in-app" entries
                        // and one subscription, the query lists two products.
                        helper.paywallConfig?.products?.forEach { product ->
                            if (product.type == "in-app") {
                                inAppProducts.add(
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(product.productId)
                                        .setProductType("inapp")
                                        .build()
                                )
                            }
                        }
                        // With no in-app products, the in-app query is skipped and subscriptions
                        // are loaded through the same callback.
                        if (inAppProducts.isNotEmpty()) {
                            val params = QueryProductDetailsParams.newBuilder()
                                .setProductList(inAppProducts)
                                .build()
                            // The BillingResult is ignored. Whatever details list arrives is
                            // passed on with the callback.
                            helper.billingClient?.queryProductDetailsAsync(params) { _, inAppDetails ->
                                helper.onInAppProductDetails(inAppDetails, callback)
                            }
                        } else {
                            helper.loadSubscriptionProducts(callback)
                        }
                    }
                },
                {
                    if (selectedPlan?.productId != null) {
                        // Premium is enabled before logging and before the dialog appears.
                        PaywallState.Companion.getInstance()?.enabled = true
                        lifecycleScope.launch {
                            PurchaseEventLogger(this@PaywallFragment).logPurchase()
                        }
                        val dialog = PremiumUnlockedDialog()
                        // Registered before show() and bound to viewLifecycleOwner, so the
                        // listener is dropped with the view. Any result from the dialog closes the
                        // screen.
                        childFragmentManager.setFragmentResultListener(
                            "request_premium_unlocked",
                            viewLifecycleOwner
                        ) { _, _ ->
                            closeActivity(this@PaywallFragment)
                        }
                        dialog.show(childFragmentManager, PremiumUnlockedDialog::class.java.simpleName)
                    }
                }
            )
        }
        // Offer a retry dialog when the active network has no internet capability
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, capabilities is null and the check below yields false, which
        // shows the retry dialog.
        val capabilities = connectivityManager.activeNetwork?.let {
            connectivityManager.getNetworkCapabilities(it)
        }
        val isInternetAvailable =
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        if (!isInternetAvailable) {
            NoInternetDialogFragment.show(childFragmentManager, viewLifecycleOwner) { PaywallStateListener(this).invoke(it) }
        }
        handleShowSlide()
    }

    /**
     * fromPaywall true buys the plan at once. Otherwise the plan's upSaleId is looked up. If
     * matching upsale details are loaded, the upsale event is logged and UpSaleDialogFragment is
     * shown. If the id or its details are missing, the plan itself is bought. Example: plan "a"
     * with upSaleId "b", with "b" present in upsalePlans, opens the upsale dialog.
     */
    fun handlePlanSelected(plan: ProductDetails?, fromPaywall: Boolean) {
        selectedPlan = plan
        // A null plan only clears the selection.
        if (plan == null) return
        if (fromPaywall) {
            BillingManager.getInstance()?.purchase(requireActivity(), plan)
            return
        }
        (products?.firstOrNull { it.productId == plan.productId }?.upSaleId)?.apply {
            // Also updates upsalePlan, and sets it to null when no loaded upsale matches.
            upsalePlan = upsalePlans.firstOrNull { it.productId == this }
            upsalePlan?.apply {
                (activity as? BaseActivity)?.getAppHelper()?.analytics?.logEvent(
                    "fba_astra_upsale_paywall_view",
                    Bundle().apply { putString("store_condition", condition) }
                )
                UpSaleDialogFragment().show(childFragmentManager, UpSaleDialogFragment::class.java.simpleName)
            } ?: run {
                BillingManager.getInstance()?.purchase(requireActivity(), plan)
            }
        } ?: run {
            BillingManager.getInstance()?.purchase(requireActivity(), plan)
        }
    }

    private fun handleShowSlide() {
        // Each run waits 2000 ms, advances one slide and schedules the next run. It is tied to the
        // fragment's lifecycleScope, not the view's.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(2000)
            binding.viewPagerSlide.apply {
                // Wraps from the last slide to the first. With 3 slides, currentItem 2 becomes 0,
                // and 1 becomes 2.
                setCurrentItem(if (currentItem == PaywallSlide.entries.size - 1) 0 else currentItem + 1)
                handleShowSlide()
            }
        }
    }
}

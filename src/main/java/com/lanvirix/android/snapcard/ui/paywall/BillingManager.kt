package com.lanvirix.android.snapcard.ui.paywall

import android.app.Activity
import android.content.Context
import app.config.AppConfig
import app.model.PaywallConfig
import app.paywall.NonConsumableProductJob
import app.paywall.ProductDetailsCallback
import app.paywall.QueryPurchasedProductsJob
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The app's connection to Google Play Billing, set up by init() before getInstance() returns it.
 * The splash restores purchases through it: the user counts as premium only when Play reports a
 * purchased product; a store that can't be reached answers no purchase. The paywall sells through
 * it (products, purchase, acknowledgement) and the subscription screen reads the owned purchase.
 */
class BillingManager private constructor(context: Context) {

    /**
     * Play's client; the app never replaces it. A test may hand the manager a client of its own
     * (the only way a purchase can succeed where no store is installed).
     */
    @JvmField
    var billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener { billingResult, purchases -> onPurchasesUpdated(billingResult, purchases) }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /** The store's products of the paywall being shown (ProductDetailsCallback adds each answer). */
    val products = arrayListOf<ProductDetails>()

    /** What the paywall sells, in which order and with which texts (remote config). */
    val paywallConfig: PaywallConfig?
        get() = AppConfig.getInstance()?.getPaywallConfig()

    /** Billing work that outlives a screen: purchase queries and acknowledgements. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Failed acknowledgements of the latest purchase; retries stop at MAX_ATTEMPTS. */
    @JvmField
    var failedAttempts = 0

    /** The paywall's answer to a completed purchase. */
    private var onPurchased: () -> Unit = {}

    /**
     * [onSetupFinished] runs once the setup ends, connected or not; a client that did not connect
     * answers every query with no purchases.
     */
    fun startConnection(activity: Activity, onSetupFinished: () -> Unit) {
        if (billingClient.isReady) {
            onSetupFinished()
            return
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                onSetupFinished()
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Answers true when the user owns a purchased subscription or, failing that, a purchased
     * in-app product.
     */
    fun queryPurchasedProducts(callback: (Boolean) -> Unit) {
        scope.launch(block = QueryPurchasedProductsJob(this, callback, null) as suspend CoroutineScope.() -> Unit)
    }

    private fun queryPurchased(productType: String, callback: (Purchase?) -> Unit) {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            callback(
                purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    .takeIf { billingResult.responseCode == BillingClient.BillingResponseCode.OK }
            )
        }
    }

    /**
     * The paywall: connects, then [onReady] asks for the products; [onPurchased] runs when a
     * purchase made on it completes.
     */
    fun requestPurchase(activity: Activity, onReady: () -> Unit, onPurchased: () -> Unit) {
        products.clear()
        this.onPurchased = onPurchased
        startConnection(activity, onReady)
    }

    /** The in-app products' answer; the subscriptions are asked for next, [callback] gets both. */
    fun onInAppProductDetails(inAppDetails: List<ProductDetails>, callback: ProductDetailsCallback) {
        products.addAll(inAppDetails)
        loadSubscriptionProducts(callback)
    }

    /** Asks Play for the subscriptions the config sells (every product not typed "in-app"). */
    fun loadSubscriptionProducts(callback: ProductDetailsCallback) {
        val subscriptions = paywallConfig?.products.orEmpty().filter { it.type != "in-app" }.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        if (subscriptions.isEmpty()) {
            callback.onProductDetailsResponse(ok(), mutableListOf())
            return
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(subscriptions).build()
        billingClient.queryProductDetailsAsync(params, callback)
    }

    /** Opens Play's purchase sheet for [productDetails] (a subscription with its first offer). */
    fun purchase(activity: Activity, productDetails: ProductDetails) {
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        productDetails.subscriptionOfferDetails?.firstOrNull()?.let { productParams.setOfferToken(it.offerToken) }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build()
        billingClient.launchBillingFlow(activity, params)
    }

    /**
     * Play's answer to a purchase (the client's PurchasesUpdatedListener): each purchased product
     * is acknowledged and the paywall told.
     */
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        purchases.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach {
            failedAttempts = 0
            handleNonConsumableProduct(it)
            scope.launch { onPurchased() }
        }
    }

    /** Acknowledges [purchase]; Play refunds a purchase left unacknowledged for three days. */
    fun handleNonConsumableProduct(purchase: Purchase) {
        if (purchase.isAcknowledged) return
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
        scope.launch(block = NonConsumableProductJob(this, params, purchase, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The subscription screen: connects, then [callback] reads what the user owns; with no store
     * to connect to, [dismissCallback] runs instead.
     */
    fun showPaywall(activity: Activity, callback: () -> Unit, dismissCallback: () -> Unit) {
        startConnection(activity) {
            scope.launch { if (billingClient.isReady) callback() else dismissCallback() }
        }
    }

    companion object {
        private const val MAX_ATTEMPTS = 3

        private var instance: BillingManager? = null

        fun init(context: Context) {
            if (instance == null) instance = BillingManager(context.applicationContext)
        }

        fun getInstance(): BillingManager? = instance

        private fun ok() = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

        /**
         * The user's purchased subscription or, failing that, purchased in-app product; null when
         * Play reports none (or can't be reached).
         */
        @JvmStatic
        fun queryPurchase(manager: BillingManager, callback: (Purchase?) -> Unit) {
            manager.queryPurchased(BillingClient.ProductType.SUBS) { subscription ->
                if (subscription != null) callback(subscription)
                else manager.queryPurchased(BillingClient.ProductType.INAPP, callback)
            }
        }

        /** Acknowledges [purchase] again after a failed attempt, up to MAX_ATTEMPTS. */
        @JvmStatic
        fun retryPurchase(manager: BillingManager, purchase: Purchase) {
            if (manager.failedAttempts < MAX_ATTEMPTS) manager.handleNonConsumableProduct(purchase)
        }
    }
}

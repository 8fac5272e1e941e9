package com.lanvirix.android.snapcard.ui.setting.manage

import androidx.activity.OnBackPressedCallback
import app.paywall.QueryPurchaseJob
import app.binding.viewBinding
import com.lanvirix.android.snapcard.databinding.ActivityManageSubscriptionBinding
import com.lanvirix.android.snapcard.ui.paywall.BillingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import managesubscription.CancelClickListener
import managesubscription.PremiumClickListener
import app.ui.managesubscription.PurchaseCompletionHandler
import app.ui.util.overrideExitRight
import app.ui.util.setOnDebouncedClickListener

class ManageSubscriptionActivity : Hilt_ManageSubscriptionActivity() {

    val binding by viewBinding(ActivityManageSubscriptionBinding::inflate)

    @JvmField var subscriptionText = ""

    override fun setupContent() {

        applyWindowStyle(true)

        // The close button leaves the same way as back, without setting a result.
        binding.imgBack.setOnDebouncedClickListener { finish(); overrideExitRight() }

        binding.btnCancel.setOnDebouncedClickListener(CancelClickListener(this))

        binding.btnPremium.setOnDebouncedClickListener(PremiumClickListener(this))

        // With no BillingManager instance, no paywall is shown and no purchase query runs.
        BillingManager.getInstance()?.let { paywallVM2 ->
            paywallVM2.showPaywall(activity = this, callback = {
                BillingManager.getInstance()?.let { paywallVM2 ->
                    val callback = PurchaseCompletionHandler(this@ManageSubscriptionActivity)
                    // The instance is looked up again when the callback fires; if none exists by
                    // then, the purchase query is skipped.
                    paywallVM2.scope.launch(block = QueryPurchaseJob(paywallVM2, callback, null) as suspend CoroutineScope.() -> Unit)
                }
            }, dismissCallback = {})
        }

        // on press back
        onBackPressedDispatcher.addCallback(
            this@ManageSubscriptionActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                    overrideExitRight()
                }
            }
        )
    }

}

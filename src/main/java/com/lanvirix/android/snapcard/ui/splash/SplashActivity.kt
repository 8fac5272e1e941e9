/*
 * Dismisses the system splash at once, applies the stored theme mode (the system mode's title when
 * none is stored), then sets up billing and, once connected, queries owned products through
 * SplashPurchaseCallback.
 */
package com.lanvirix.android.snapcard.ui.splash

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import billing.SplashPurchaseCallback
import com.lanvirix.android.snapcard.databinding.ActivitySplashBinding
import com.lanvirix.android.snapcard.ui.paywall.BillingManager
import app.model.ThemeMode
import app.ui.util.setThemeMode
import app.binding.viewBinding

@SuppressLint("CustomSplashScreen")
class SplashActivity : Hilt_SplashActivity() {

    private val binding by viewBinding(ActivitySplashBinding::inflate)

    val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate; the always-false keep condition lets the splash leave
        // at the first frame.
        installSplashScreen().setKeepOnScreenCondition { false }
        super.onCreate(savedInstanceState)
    }

    override fun setupContent() {
        val defaultMode = viewModel.localRepository.getMode() ?: ThemeMode.SYSTEM.title
        setThemeMode(defaultMode)
        // Runs before the getInstance calls below; a null instance there skips the whole restore.
        initData()
        // Once billing is connected, query the products the user already owns
        BillingManager.getInstance()?.startConnection(this, {
            BillingManager.getInstance()?.queryPurchasedProducts(SplashPurchaseCallback(this))
        })
    }

    // Sets up the billing manager the purchase restore goes through.
    private fun initData() = BillingManager.init(this)
}

/*
 * Initializes AppsFlyer attribution when the process starts, then builds a Google Play purchase
 * client that logs subscriptions and in-app purchases, passes their validation results to two
 * listeners and starts observing transactions.
 */
package com.lanvirix.android.snapcard

import app.di.AttributionRequestListener
import app.di.InAppValidationListener
import app.di.SubscriptionValidationListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {

    /**
     * super.onCreate runs first so that the Hilt base class sets up injection before anything
     * else.
     */
    override fun onCreate() {
        super.onCreate()
        val appsflyer = AppsFlyerLib.getInstance()
        // Replace with your DEV KEY.
        appsflyer.init("YOUR_APPSFLYER_DEV_KEY", null, this)
        appsflyer.start(this)
        appsflyer.setDebugLog(true)
        appsflyer.start(applicationContext,/*Your DEV KEY*/"YOUR_APPSFLYER_DEV_KEY", AttributionRequestListener())
        // setSandbox(false) sends purchase validation to the production store environment.
        val builder = PurchaseClient.Builder(applicationContext, Store.GOOGLE)
            .logSubscriptions(true).autoLogInApps(true)
            .setSandbox(false)
        builder
            .setSubscriptionValidationResultListener(SubscriptionValidationListener())
            .setInAppValidationResultListener(InAppValidationListener())
            .build()
            .startObservingTransactions()
    }

}

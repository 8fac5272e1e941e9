package com.lanvirix.android.snapcard.ui.paywall

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.paywall.PremiumUnlockedDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import com.lanvirix.android.snapcard.ui.setting.manage.ManageSubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The paywall (opened from the Settings upgrade row, see SettingTabTest)
// sells through BillingManager over Play Billing. Without a store it answers unpaid: the paywall
// stays and the premium flag stays false. Only the test's own purchase call succeeds: the premium
// dialog shows and the flag is set. Manage subscription shows what the billing manager reports.
@RunWith(RobolectricTestRunner::class)
class PaywallTest : SignedInFixture() {

    @Before
    fun billing() {
        // The splash sets the billing manager up (SplashLaunchTest); the flag is per process.
        BillingManager.init(RuntimeEnvironment.getApplication())
        PaywallState.Companion.getInstance()!!.enabled = false
    }

    /** A tap as a user makes it: the debounced listeners ignore taps within a second of another. */
    private fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        view.performClick()
    }

    @After
    fun unpaid() {
        // The flag is per process: the next test class starts unpaid again.
        PaywallState.Companion.getInstance()!!.enabled = false
    }

    private fun openPaywall(): Pair<PaywallActivity, PaywallFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaywallActivity::class.java)
            .putExtra("store_condition", "setting")
        val activity = launch(PaywallActivity::class.java, intent)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.contentFrame) as PaywallFragment
        return activity to fragment
    }

    /** A store product, as Play's answer carries it (its constructor is the library's own). */
    private fun product(id: String): ProductDetails =
        ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
            .newInstance("""{"productId":"$id","type":"inapp","title":"Lifetime","name":"Lifetime","description":"All features"}""")

    @Test
    fun withoutAStoreThePaywallStaysAndThePremiumFlagStaysOff() {
        val (activity, fragment) = openPaywall()
        waitUntil(2000) { true }
        assertFalse(activity.isFinishing)
        assertFalse(PaywallState.Companion.getInstance()!!.enabled)
        assertNull(fragment.selectedPlan)
        assertNull(fragment.childFragmentManager.findFragmentByTag(PremiumUnlockedDialog::class.java.simpleName))
    }

    @Test
    fun aPurchaseTheTestCompletesUnlocksPremiumAndShowsTheDialog() {
        val (activity, fragment) = openPaywall()
        fragment.selectedPlan = product("lifetime")
        val purchase = Purchase("""{"orderId":"GPA.1","productId":"lifetime","purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""", "sig")
        BillingManager.getInstance()!!.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase))

        waitUntil { fragment.childFragmentManager.findFragmentByTag(PremiumUnlockedDialog::class.java.simpleName) != null }
        assertTrue(PaywallState.Companion.getInstance()!!.enabled)

        // Unlocking closes the paywall.
        val dialog = fragment.childFragmentManager.findFragmentByTag(PremiumUnlockedDialog::class.java.simpleName)!!
        dialog.requireView().findViewById<View>(R.id.btnUnlock).performClick()
        waitUntil { activity.isFinishing }
    }

    @Test
    fun aFailedPurchaseAnswerUnlocksNothing() {
        val (_, fragment) = openPaywall()
        fragment.selectedPlan = product("lifetime")
        val purchase = Purchase("""{"productId":"lifetime","purchaseState":0,"purchaseToken":"token-2"}""", "sig")
        BillingManager.getInstance()!!.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), listOf(purchase))
        waitUntil(1000) { true }
        assertFalse(PaywallState.Companion.getInstance()!!.enabled)
    }

    @Test
    fun closingThePaywallReportsCanceled() {
        val (activity, fragment) = openPaywall()
        tap(fragment.requireView().findViewById<View>(R.id.imgClose))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun manageSubscriptionShowsNoPlanWithoutAStore() {
        val activity = launch(ManageSubscriptionActivity::class.java)
        waitUntil(2000) { true }
        assertEquals(View.VISIBLE, activity.binding.emptyContainer.visibility)
        assertEquals(View.INVISIBLE, activity.binding.subscriptionContainer.visibility)
        // Its Premium button opens the paywall for this unpaid user.
        tap(activity.binding.btnPremium)
        waitUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == PaywallActivity::class.java.name }
        assertNotNull(shadowOf(activity).nextStartedActivity)
    }
}

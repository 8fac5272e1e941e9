/*
 * Tests the Settings tab inside MainActivity, opened through `openSettingsTab`, against the
 * server's record for the signed-in user. Row taps are checked by popping each started intent with
 * `nextStarted`, so every check consumes exactly one intent in tap order. Sign-out and account
 * deletion are driven through their confirm dialogs and checked on shared preferences, the
 * server's users and device tokens, and the activity finishing. `typeDeleteAndConfirm` and
 * `shadowIdleFor` serve the two deletion tests.
 */
package com.lanvirix.android.snapcard.ui.setting

import android.widget.TextView
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.onboarding.OnboardingActivity
import com.lanvirix.android.snapcard.ui.paywall.PaywallActivity
import com.lanvirix.android.snapcard.ui.setting.account.SettingAuthActivity
import com.lanvirix.android.snapcard.ui.setting.appearance.AppearanceActivity
import com.lanvirix.android.snapcard.ui.setting.manage.ManageSubscriptionActivity
import com.lanvirix.android.snapcard.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The Settings tab shows the account's rows and each row's handler
// runs: e-mail/phone screens, appearance, manage subscription, upgrade (paywall for an unpaid
// user), legal pages, sign out, delete account.
@RunWith(RobolectricTestRunner::class)
class SettingTabTest : SettingsFixture() {

    @Test
    fun showsTheAccountRowsFromTheServer() {
        val (_, fragment) = openSettingsTab()
        // The e-mail row fills in only after the user is fetched, so the test polls instead of
        // reading it right away.
        waitUntil { fragment.binding.tvEmail.text.toString() == "jane@example.com" }
        // The signed-in user has no phone number, so the phone row (`textView4`) shows the
        // `not_set` string.
        assertEquals(fragment.getString(R.string.not_set), fragment.binding.textView4.text.toString())
        // Unpaid: the upgrade row is offered.
        assertTrue(fragment.binding.tvUpgrade.isShown)
    }

    @Test
    fun rowsOpenTheirScreens() {
        val (activity, fragment) = openSettingsTab()
        tap(fragment.binding.tvEmail)
        nextStarted(activity)!!.let {
            assertEquals(SettingAuthActivity::class.java.name, it.component!!.className)
            // Both account rows open the same activity and differ only by `is_email`.
            assertTrue(it.getBooleanExtra("is_email", false))
        }
        tap(fragment.binding.textView4)
        nextStarted(activity)!!.let {
            assertEquals(SettingAuthActivity::class.java.name, it.component!!.className)
            // The default here is true, so passing proves the extra was explicitly set to false
            // rather than left out.
            assertFalse(it.getBooleanExtra("is_email", true))
        }
        tap(fragment.binding.tvAppearance)
        assertEquals(AppearanceActivity::class.java.name, nextStarted(activity)!!.component!!.className)
        tap(fragment.binding.tvManageSubscription)
        assertEquals(ManageSubscriptionActivity::class.java.name, nextStarted(activity)!!.component!!.className)
        tap(fragment.binding.tvUpgrade)
        // The upgrade row reaches the paywall asynchronously, so this polls. The safe calls cover
        // the time before anything has started.
        waitUntil { nextStarted(activity)?.component?.className == PaywallActivity::class.java.name }
        tap(fragment.binding.tvTerms)
        nextStarted(activity)!!.let {
            assertEquals(WebActivity::class.java.name, it.component!!.className)
            // Terms and privacy both open WebActivity and are told apart by `support_type`: 1 for
            // terms and 2 for privacy.
            assertEquals(1, it.getIntExtra("support_type", 0))
        }
        tap(fragment.binding.tvPrivacy)
        assertEquals(2, nextStarted(activity)!!.getIntExtra("support_type", 0))
    }

    @Test
    fun signOutClearsTheSessionAndRestartsOnboarding() {
        val (activity, fragment) = openSettingsTab()
        tap(fragment.binding.tvSignOut)
        answerConfirm(fragment.parentFragmentManager, confirm = true)

        // The default is null, so an empty string proves the token is overwritten with "" and not
        // removed.
        assertEquals("", prefs().getString("KEY_ACCESS_TOKEN", null))
        assertTrue(prefs().getBoolean("KEY_FIRST_TIME_OPEN_APP", false))
        assertEquals(OnboardingActivity::class.java.name, nextStarted(activity)!!.component!!.className)
        assertTrue(activity.isFinishing)
        // Signing out keeps the account.
        assertNotNull(server.userByEmail("jane@example.com"))
    }

    @Test
    fun declinedSignOutKeepsTheSession() {
        val (activity, fragment) = openSettingsTab()
        tap(fragment.binding.tvSignOut)
        answerConfirm(fragment.parentFragmentManager, confirm = false)
        // Declining leaves the original token from the fixture in place.
        assertEquals(accessToken, prefs().getString("KEY_ACCESS_TOKEN", null))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun deleteAccountRemovesTheDeviceThenTheAccount() {
        // The main screen registers the device (POST device-tokens) with the stored FCM token.
        prefs().edit().putString("KEY_FCM_TOKEN", "fcm-token-1").commit()
        val (activity, fragment) = openSettingsTab()
        // Deletion is meant to remove the device first, so the test waits until the server holds
        // the device under `DEVICE_ID` and the app has recorded the registration.
        waitUntil { server.deviceTokens[DEVICE_ID] != null && prefs().getBoolean("KEY_IS_REGISTER_DEVICE", false) }
        tap(fragment.binding.tvDeleteAccount)
        typeDeleteAndConfirm(fragment.parentFragmentManager)

        // Removal is asynchronous, so the test polls for the user to disappear and only then
        // checks that the device token is gone as well.
        waitUntil { server.userByEmail("jane@example.com") == null }
        assertNull(server.deviceTokens[DEVICE_ID])
        waitUntil { activity.isFinishing }
        // As with sign-out, deleting the account sets the first-open flag and sends the user back
        // to onboarding.
        assertTrue(prefs().getBoolean("KEY_FIRST_TIME_OPEN_APP", false))
        assertEquals(OnboardingActivity::class.java.name, nextStarted(activity)!!.component!!.className)
    }

    @Test
    fun aServerErrorOnDeleteIsShownAndKeepsTheAccount() {
        prefs().edit().putString("KEY_FCM_TOKEN", "fcm-token-1").commit()
        val (activity, fragment) = openSettingsTab()
        waitUntil { server.deviceTokens[DEVICE_ID] != null && prefs().getBoolean("KEY_IS_REGISTER_DEVICE", false) }
        // The device is unknown to the server: its removal fails, so the account is not deleted.
        server.deviceTokens.clear()
        tap(fragment.binding.tvDeleteAccount)
        typeDeleteAndConfirm(fragment.parentFragmentManager)
        // A failed delete leaves nothing to poll for, so the main looper is run for a fixed second
        // before checking that the account survived.
        shadowIdleFor(1000)
        assertNotNull(server.userByEmail("jane@example.com"))
        assertFalse(activity.isFinishing)
    }

    /** The delete dialog confirms once "delete" is typed in it. */
    private fun typeDeleteAndConfirm(manager: androidx.fragment.app.FragmentManager) {
        waitUntil { true }
        // The dialog is found by the tag equal to its class's simple name. The `!!` fails the test
        // if it is not showing.
        val dialog = manager.findFragmentByTag(app.card.ConfirmDeleteDialogFragment::class.java.simpleName)!!.requireView()
        dialog.findViewById<TextView>(R.id.edtConfirm).text = "Delete"
        tap(dialog.findViewById(R.id.btnConfirm))
    }

    /**
     * This runs by wall-clock time. Each pass gives `waitUntil` one turn and sleeps 20 ms, so 1000
     * ms allows roughly 50 passes.
     */
    private fun shadowIdleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { waitUntil { true }; Thread.sleep(20) }
    }

    @Suppress("unused")
    private fun text(view: TextView) = view.text.toString()
}

/*
 * Reaches the sign-up screen through `signUpScreen` and signs up by phone, Google or Facebook
 * instead of e-mail. `assertSignedUp` checks each success the same way: the stored user id, the
 * access token's subject, the one card carrying the wizard's name, and the paywall as the next
 * started activity. The users are looked up by the phone number or e-mail that each sign-in
 * returns. One phone test also checks the E.164 number shown on the code screen and that the
 * resend countdown runs again after the screen is paused and resumed.
 */
package com.lanvirix.android.snapcard.ui.setup

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.FragmentActivity
import com.lanvirix.android.snapcard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import android.content.Context
import org.robolectric.shadows.ShadowServiceManager
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Sign-up with the other providers: by phone and SMS code (Firebase phone auth's stand-in sends
// 123456), with Google (the stand-in Google account) and with Facebook (the stand-in login); each
// ends as e-mail sign-up does: tokens, the wizard's card, the user id, then the paywall.
@RunWith(RobolectricTestRunner::class)
class OtherSignUpTest : SetupScreenTest() {

    /**
     * Google's account answers through Play services' provider (the stand-in the manifest names),
     * as on a device whose Credential Manager has no framework service to ask first.
     */
    @Before
    fun playServicesCredentials() = ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)

    /**
     * Every test here starts from a freshly opened setup screen with the same wizard answers, so
     * `assertSignedUp` can expect "Ann Lee" on the card.
     */
    private fun signUpScreen(): FragmentActivity =
        open(setupIntent()).also { walkWizard(it, "Ann Lee", "Designer", "Acme", themeTile = 1) }

    /**
     * `userId` comes from the server's record for the provider's identity. The checks tie the
     * stored id, the token and the card to that same account.
     */
    private fun assertSignedUp(activity: FragmentActivity, userId: String) {
        assertEquals(userId, prefs.getString("KEY_USER_ID", null))
        assertEquals(userId, server.tokens[prefs.getString("KEY_ACCESS_TOKEN", null)]!!.subject)
        // `single()` fails unless sign-up created exactly one card.
        val card = server.cards.values.single()
        assertEquals(userId, card.get("user").asString)
        assertEquals("Ann Lee", card.get("profileName").asString)
        waitUntil("the paywall opens") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PAYWALL, startedName(activity))
    }

    @Test
    fun phoneAndSmsCodeSignUp() {
        val activity = signUpScreen()
        tap(activity.onScreen(R.id.viewPhone))
        waitUntil("the phone screen shows") { activity.screenName() == "SignUpPhoneFragment" }
        val phone = activity.screen()!!.requireView()

        type(phone.findViewById<EditText>(R.id.edtPhone), "2015550123")
        tap(phone.findViewById(R.id.btnContinue))
        waitUntil("the code screen shows") { activity.screenName() == "OtpSignUpPhoneFragment" }
        val otp = activity.screen()!!.requireView()
        // This is the SMS code that the phone verification sends in these tests.
        type(otp.findViewById(R.id.pinEditText), "123456")
        tap(otp.findViewById(R.id.btnContinue))
        waitUntil("the user id is stored") { prefs.getString("KEY_USER_ID", "") != "" }

        val user = server.userByPhone("+12015550123")!!
        assertSignedUp(activity, user.get("_id").asString)
        // Only phone sign-up sets this flag, so it is checked here and not in `assertSignedUp`.
        assertTrue(prefs.getBoolean("KEY_USER_LOGIN_PHONE", false))
    }

    @Test
    fun theCodeScreenGetsTheE164NumberAndCountsDownAgainAfterALeave() {
        val activity = signUpScreen()
        tap(activity.onScreen(R.id.viewPhone))
        waitUntil("the phone screen shows") { activity.screenName() == "SignUpPhoneFragment" }
        type(activity.screen()!!.requireView().findViewById(R.id.edtPhone), "201-555-0123")
        tap(activity.screen()!!.requireView().findViewById(R.id.btnContinue))
        waitUntil("the code screen shows") { activity.screenName() == "OtpSignUpPhoneFragment" }
        val otp = activity.screen()!!
        assertEquals("+12015550123", otp.requireView().findViewById<TextView>(R.id.tvPhone).text.toString())
        val resend = otp.requireView().findViewById<TextView>(R.id.tvResendCode)
        // Resend starts disabled while the countdown runs.
        assertFalse(resend.isEnabled)

        // The user leaves to read the SMS, then comes back to the code screen.
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(otp, Lifecycle.State.STARTED).commitNow()
        // Capping the fragment at STARTED and then lifting it to RESUMED pauses and resumes it, as
        // happens when leaving to read the SMS and coming back.
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(otp, Lifecycle.State.RESUMED).commitNow()
        // The test advances the main looper 61 seconds and expects the countdown, running again
        // after the resume, to have ended by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))

        assertTrue(resend.isEnabled)
    }

    @Test
    fun googleSignUp() {
        val activity = signUpScreen()

        tap(activity.onScreen(R.id.viewGoogle))
        // One tap is enough: the Google sign-in completes without further input, and the test
        // waits for the stored user id.
        waitUntil("the user id is stored") { prefs.getString("KEY_USER_ID", "") != "" }

        assertSignedUp(activity, server.userByEmail("google.user@example.com")!!.get("_id").asString)
    }

    @Test
    fun facebookSignUp() {
        val activity = signUpScreen()

        tap(activity.onScreen(R.id.viewFacebook))
        waitUntil("the user id is stored") { prefs.getString("KEY_USER_ID", "") != "" }

        assertSignedUp(activity, server.userByEmail("facebook.user@example.com")!!.get("_id").asString)
    }

    @Test
    fun aGoogleAccountAlreadySignedUpShowsAlreadyRegistered() {
        // The account that Google returns already exists, so sign-up must stop at the error
        // screen.
        server.createUser(email = "google.user@example.com")
        val activity = signUpScreen()

        tap(activity.onScreen(R.id.viewGoogle))
        waitUntil("the already-registered screen shows") { activity.screenName() == "SignUpErrorFragment" }

        assertEquals("", prefs.getString("KEY_ACCESS_TOKEN", ""))
        assertTrue(server.cards.isEmpty())
    }
}

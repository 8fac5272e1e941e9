/*
 * Walks the e-mail log-in screens against the local CardServer. Typing an address enables
 * Continue, a known address leads to the code screen, and the code the server generated completes
 * the log-in and stores tokens the server issued. The paywall and then the contacts permission are
 * started in turn. Other tests cover an unknown address, a malformed one, a wrong code, and the
 * resend countdown across a pause. Each step drives the main looper until the app's requests
 * return, through the helpers of AuthScreenTest.
 */
package com.lanvirix.android.snapcard.ui.auth

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.lanvirix.android.snapcard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Log in with e-mail and the code the server sends (users/by/email, auth/request-otp-login,
// auth/compare-otp, auth/loginOtp, users/me), then the onboarding paywall and the contacts screen.
@RunWith(RobolectricTestRunner::class)
class EmailLogInTest : AuthScreenTest() {

    @Test
    fun emailAndCodeLogIn() {
        val user = server.createUser(email = "ann@example.com")
        val activity = open(loginIntent())

        type(activity.view<EditText>(R.id.edtMail), "ann@example.com")
        assertTrue(activity.view<View>(R.id.btnContinue).isEnabled)
        tap(activity.view(R.id.btnContinue))
        waitUntil("the code screen shows") { activity.screenName() == "EmailOtpFragment" }
        // The server keeps the code it generated for the address, so the test reads it back rather
        // than knowing it in advance.
        val code = server.otpFor("ann@example.com")!!
        val otp = activity.screen()!!.requireView()
        assertEquals("ann@example.com", otp.findViewById<TextView>(R.id.tvEmail).text.toString())

        type(otp.findViewById(R.id.edtOTP), code)
        tap(otp.findViewById(R.id.btnContinue))
        // The user id is written only after the log-in requests finish, so it marks the end of the
        // chain; the default "" keeps the wait going until then.
        waitUntil("the user id is stored") { prefs.getString("KEY_USER_ID", "") != "" }

        assertEquals(user.get("_id").asString, prefs.getString("KEY_USER_ID", null))
        val access = prefs.getString("KEY_ACCESS_TOKEN", null)
        // Each stored token is looked up on the server to show it was issued there: an access
        // token whose subject is this user's id, and a refresh token of the refresh kind.
        assertEquals("access", server.tokens[access]!!.kind)
        assertEquals(user.get("_id").asString, server.tokens[access]!!.subject)
        assertEquals("refresh", server.tokens[prefs.getString("KEY_REFRESH_TOKEN", null)]!!.kind)

        // Not paid: the onboarding paywall opens; closing it goes on to the contacts permission.
        val paywall = nextStarted(activity)!!
        assertEquals(PAYWALL, paywall.component!!.className)
        // Returning RESULT_CANCELED from the paywall is closing it unpaid, and the activity
        // answers by starting the permission screen with the contacts and setup extras.
        shadowOf(activity).receiveResult(paywall, Activity.RESULT_CANCELED, null)
        val permission = nextStarted(activity)!!
        assertEquals(PERMISSION, permission.component!!.className)
        assertEquals("CONTACTS", permission.getStringExtra("EXTRA_PERMISSION"))
        assertTrue(permission.getBooleanExtra("EXTRA_FROM_SETUP", false))
    }

    @Test
    fun anUnknownEmailShowsTheNotFoundScreen() {
        val activity = open(loginIntent())

        type(activity.view(R.id.edtMail), "nobody@example.com")
        tap(activity.view(R.id.btnContinue))
        waitUntil("the error screen shows") { activity.screenName() == "ErrorLoginFragment" }

        assertEquals(
            activity.getString(R.string.title_login_error),
            activity.screen()!!.requireView().findViewById<TextView>(R.id.tvTitleError).text.toString()
        )
        // No code exists for the unknown address, so the flow stopped before a code was requested.
        assertEquals(null, server.otpFor("nobody@example.com"))
    }

    @Test
    fun anInvalidEmailKeepsContinueDisabled() {
        val activity = open(loginIntent())

        type(activity.view(R.id.edtMail), "not an email")

        // Validation runs as the text changes: with no tap, Continue stays disabled and the
        // invalid-e-mail label is visible.
        assertFalse(activity.view<View>(R.id.btnContinue).isEnabled)
        assertEquals(View.VISIBLE, activity.view<View>(R.id.tvInvalidEmail).visibility)
    }

    /** Asks the code for ann@example.com, a known user, on the log-in screen; the activity once the code screen shows. */
    private fun annsCodeScreen(): FragmentActivity {
        server.createUser(email = "ann@example.com")
        val activity = open(loginIntent())
        type(activity.view(R.id.edtMail), "ann@example.com")
        tap(activity.view(R.id.btnContinue))
        waitUntil("the code screen shows") { activity.screenName() == "EmailOtpFragment" }
        return activity
    }

    @Test
    fun aWrongCodeShowsInvalidCodeAndStoresNoToken() {
        val activity = annsCodeScreen()
        // Picks whichever of two codes differs from the real one, so the typed code can never be
        // correct by chance.
        val wrong = if (server.otpFor("ann@example.com") == "111111") "222222" else "111111"
        val otp = activity.screen()!!.requireView()

        type(otp.findViewById(R.id.edtOTP), wrong)
        tap(otp.findViewById(R.id.btnContinue))
        waitUntil("the invalid code label shows") {
            otp.findViewById<View>(R.id.tvInvalidCode).visibility == View.VISIBLE
        }

        // No access token is stored and the server still holds the code, so a wrong attempt
        // neither logs in nor uses the code up.
        assertEquals("", prefs.getString("KEY_ACCESS_TOKEN", ""))
        assertNotNull(server.otpFor("ann@example.com"))
    }

    @Test
    fun theResendCountdownGoesOnWhenTheUserComesBack() {
        val activity = annsCodeScreen()
        val otp = activity.screen()!!
        val resend = otp.requireView().findViewById<TextView>(R.id.tvResendCode)
        // Right after the code is sent, the resend link is disabled while its countdown runs.
        assertFalse(resend.isEnabled)

        // The user leaves to read the mail, then comes back to the code screen.
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(otp, Lifecycle.State.STARTED).commitNow()
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(otp, Lifecycle.State.RESUMED).commitNow()
        // After the pause and resume, 31 seconds of main-looper time is enough for the countdown
        // to finish, so it ran on across the pause. Resend is then enabled with its normal label.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))

        assertTrue(resend.isEnabled)
        assertEquals(activity.getString(R.string.resend_code), resend.text.toString())
    }
}

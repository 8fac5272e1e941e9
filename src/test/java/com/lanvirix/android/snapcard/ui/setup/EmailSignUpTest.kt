/*
 * Walks the setup wizard to its sign-up screen and signs up by e-mail, typing the code that
 * `server.otpFor` reports for the address. The happy path is checked on everything the server and
 * preferences should hold afterwards: tokens by kind and subject, the single card, the stored user
 * id and user metadata. It then follows the started activities from the paywall to the
 * contacts-permission screen. The other two tests show that a wrong code creates nothing, and that
 * an already-registered address gets an error screen whose log-in button requests a code.
 */
package com.lanvirix.android.snapcard.ui.setup

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.lanvirix.android.snapcard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Sign-up, the wizard's last step, by e-mail and the code the server sends
// (users/by/email, auth/request-otp-login, auth/compare-otp, auth/loginOtp): tokens saved, the
// wizard's card created, users/me, user id saved, userMetadata, the onboarding paywall (unpaid),
// then the contacts-permission screen; an e-mail already registered leads to log in.
@RunWith(RobolectricTestRunner::class)
class EmailSignUpTest : SetupScreenTest() {

    @Test
    fun emailAndCodeSignUp() {
        val activity = open(setupIntent())
        // `themeTile` 1 picks the first theme from the server, because tile 0 is "create your
        // own".
        walkWizard(activity, "Ann Lee", "Designer", "Acme", themeTile = 1)

        type(activity.onScreen(R.id.edtMail), "ann@example.com")
        tap(activity.onScreen(R.id.btnContinue))
        waitUntil("the code screen shows") { activity.screenName() == "OtpSignUpFragment" }
        // The code screen's view is taken once and reused for typing and tapping.
        val otp = activity.screen()!!.requireView()
        type(otp.findViewById(R.id.edtOTP), server.otpFor("ann@example.com")!!)
        tap(otp.findViewById(R.id.btnContinue))
        // The user id is the last thing checked as stored, so the test waits for it before
        // checking the rest.
        waitUntil("the user id is stored") { prefs.getString("KEY_USER_ID", "") != "" }

        val user = server.userByEmail("ann@example.com")!!
        val userId = user.get("_id").asString
        assertEquals(userId, prefs.getString("KEY_USER_ID", null))
        val access = prefs.getString("KEY_ACCESS_TOKEN", null)
        // `server.tokens` maps each issued token string to its record. The stored access token
        // must be an "access" token whose subject is the new user.
        assertEquals("access", server.tokens[access]!!.kind)
        assertEquals(userId, server.tokens[access]!!.subject)
        assertEquals("refresh", server.tokens[prefs.getString("KEY_REFRESH_TOKEN", null)]!!.kind)
        // `single()` throws unless exactly one card exists, so this also proves no duplicate card
        // was created.
        assertEquals(userId, server.cards.values.single().get("user").asString)
        waitUntil("the setup steps are stored") { server.userMetadata[userId] != null }

        // Not paid: the onboarding paywall; closing it goes on to the contacts permission.
        waitUntil("the paywall opens") { shadowOf(activity).peekNextStartedActivity() != null }
        val paywall = nextStarted(activity)!!
        assertEquals(PAYWALL, paywall.component!!.className)
        // Returning `RESULT_CANCELED` acts as the user closing the paywall, which should lead
        // straight on to the permission screen.
        shadowOf(activity).receiveResult(paywall, Activity.RESULT_CANCELED, null)
        val permission = nextStarted(activity)!!
        assertEquals(PERMISSION, permission.component!!.className)
        assertEquals("CONTACTS", permission.getStringExtra("EXTRA_PERMISSION"))
        assertTrue(permission.getBooleanExtra("EXTRA_FROM_SETUP", false))
    }

    @Test
    fun aWrongCodeShowsInvalidCodeAndCreatesNothing() {
        val activity = open(setupIntent())
        walkWizard(activity, "Ann Lee", "Designer", "Acme", themeTile = 1)
        type(activity.onScreen(R.id.edtMail), "ann@example.com")
        tap(activity.onScreen(R.id.btnContinue))
        waitUntil("the code screen shows") { activity.screenName() == "OtpSignUpFragment" }
        // This chooses a code guaranteed to differ from the one sent: 222222 if the real code is
        // 111111, and 111111 otherwise.
        val wrong = if (server.otpFor("ann@example.com") == "111111") "222222" else "111111"
        val otp = activity.screen()!!.requireView()

        type(otp.findViewById(R.id.edtOTP), wrong)
        tap(otp.findViewById(R.id.btnContinue))
        waitUntil("the invalid code label shows") {
            otp.findViewById<View>(R.id.tvInvalidCode).visibility == View.VISIBLE
        }

        // With "" as the default, this passes whether the token is absent or stored empty.
        assertEquals("", prefs.getString("KEY_ACCESS_TOKEN", ""))
        assertTrue(server.cards.isEmpty())
        assertEquals(null, server.userByEmail("ann@example.com"))
    }

    @Test
    fun anEmailAlreadyRegisteredLeadsToLogIn() {
        server.createUser(email = "ann@example.com")
        val activity = open(setupIntent())
        walkWizard(activity, "Ann Lee", "Designer", "Acme", themeTile = 1)

        type(activity.onScreen(R.id.edtMail), "ann@example.com")
        tap(activity.onScreen(R.id.btnContinue))
        waitUntil("the already-registered screen shows") { activity.screenName() == "SignUpErrorFragment" }
        val error = activity.screen()!!.requireView()
        assertNotNull(error.findViewById<TextView>(R.id.tvTitleError).text)
        assertEquals(null, server.otpFor("ann@example.com"))

        tap(error.findViewById(R.id.btnLogIn))
        waitUntil("the code screen shows") { activity.screenName() == "OtpSignUpFragment" }
        assertNotNull(server.otpFor("ann@example.com"))
    }
}

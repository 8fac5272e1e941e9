/*
 * Drives the login screen's Google and Facebook buttons under Robolectric and checks what the app
 * keeps afterward. After a successful login, the stored user id matches the server's user, the
 * stored access token maps on the server to that same user, and the next screen started is the
 * paywall. A Google tap with no matching user created on the server ends on the error screen, with
 * no token stored.
 */
package com.lanvirix.android.snapcard.ui.auth

import com.lanvirix.android.snapcard.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Log in with Google (Credential Manager, answered by the stand-in Google account) and with
// Facebook (the stand-in Facebook login), each then auth/login/google or auth/login/facebook.
@RunWith(RobolectricTestRunner::class)
class SocialLogInTest : AuthScreenTest() {

    @Test
    fun googleLogIn() {
        val user = server.createUser(email = "google.user@example.com")
        val activity = open(loginIntent())

        tap(activity.findViewById(R.id.viewGoogle))
        // The "" default makes an absent key count as not yet stored, so the wait ends only once a
        // real id is written.
        waitUntil("the user id is stored") { prefs.getString("KEY_USER_ID", "") != "" }

        assertEquals(user.get("_id").asString, prefs.getString("KEY_USER_ID", null))
        // server.tokens is keyed by the issued access token, and its subject must equal the user's
        // _id, which ties the stored token to this account.
        assertEquals(user.get("_id").asString, server.tokens[prefs.getString("KEY_ACCESS_TOKEN", null)]!!.subject)
        assertEquals(PAYWALL, startedName(activity))
    }

    @Test
    fun facebookLogIn() {
        val user = server.createUser(email = "facebook.user@example.com")
        val activity = open(loginIntent())

        tap(activity.findViewById(R.id.viewFacebook))
        waitUntil("the user id is stored") { prefs.getString("KEY_USER_ID", "") != "" }

        assertEquals(user.get("_id").asString, prefs.getString("KEY_USER_ID", null))
        assertEquals(user.get("_id").asString, server.tokens[prefs.getString("KEY_ACCESS_TOKEN", null)]!!.subject)
        assertEquals(PAYWALL, startedName(activity))
    }

    @Test
    fun aGoogleAccountWithoutSignUpShowsTheNotFoundScreen() {
        // No createUser call here, so the login finds no account on the server.
        val activity = open(loginIntent())

        tap(activity.findViewById(R.id.viewGoogle))
        waitUntil("the error screen shows") { activity.screenName() == "ErrorLoginFragment" }

        // The "" default lets an absent key pass, while any stored token fails the check.
        assertEquals("", prefs.getString("KEY_ACCESS_TOKEN", ""))
    }
}

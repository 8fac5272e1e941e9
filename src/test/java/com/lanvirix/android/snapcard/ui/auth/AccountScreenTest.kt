package com.lanvirix.android.snapcard.ui.auth

import android.app.Activity
import com.lanvirix.android.snapcard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The account screen AuthActivity shows while a session is stored: log out, delete account.
// The signed-in screens rest on it: a request whose access token expired is refreshed (auth/refresh-token) and
// retried; a refresh the server refuses signs out.
@RunWith(RobolectricTestRunner::class)
class AccountScreenTest : AuthScreenTest() {

    @Test
    fun logOutClearsTheTokensAndCloses() {
        val user = server.createUser(email = "ann@example.com")
        signIn(user.get("_id").asString)
        val activity = open(loginIntent())
        assertTrue(activity.screenName() == "AccountFragment")

        tap(activity.screen()!!.requireView().findViewById(R.id.btnLogOut))

        assertEquals("", prefs.getString("KEY_ACCESS_TOKEN", null))
        assertEquals("", prefs.getString("KEY_REFRESH_TOKEN", null))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertNotNull(server.userByEmail("ann@example.com"))
    }

    @Test
    fun deleteAccountRemovesTheUserOnTheServer() {
        val user = server.createUser(email = "ann@example.com")
        signIn(user.get("_id").asString)
        val activity = open(loginIntent())

        tap(activity.screen()!!.requireView().findViewById(R.id.btnDeleteAccount))
        waitUntil("the account is deleted") { server.userByEmail("ann@example.com") == null }
        waitUntil("the screen closes") { activity.isFinishing }

        assertEquals("", prefs.getString("KEY_ACCESS_TOKEN", null))
        assertEquals("", prefs.getString("KEY_USER_ID", null))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheRequestRetried() {
        val user = server.createUser(email = "ann@example.com")
        val (access, refresh) = signIn(user.get("_id").asString)
        server.expireToken(access)
        val activity = open(loginIntent())

        tap(activity.screen()!!.requireView().findViewById(R.id.btnDeleteAccount))
        waitUntil("the account is deleted") { server.userByEmail("ann@example.com") == null }

        // The refresh token was spent on the new pair, which the retried request carried.
        assertNull(server.tokens[refresh])
        assertFalse(server.tokens.containsKey(access) && server.tokens[access]!!.expiresAt > 0)
    }

    @Test
    fun aRefusedRefreshSignsOutAndKeepsTheAccount() {
        val user = server.createUser(email = "ann@example.com")
        val (access, refresh) = signIn(user.get("_id").asString)
        server.expireToken(access)
        server.expireToken(refresh)
        val activity = open(loginIntent())

        tap(activity.screen()!!.requireView().findViewById(R.id.btnDeleteAccount))
        // The authenticator clears the two tokens one after the other, off the main thread.
        waitUntil("the session is cleared") {
            prefs.getString("KEY_ACCESS_TOKEN", null) == "" && prefs.getString("KEY_REFRESH_TOKEN", null) == ""
        }

        assertNotNull(server.userByEmail("ann@example.com"))
        assertFalse(activity.isFinishing)
    }
}

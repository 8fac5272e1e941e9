/*
 * Drives the contacts permission activity opened as during first setup, and checks that both a
 * granted and a denied READ_CONTACTS request go on to MainActivity. Each test opens the screen
 * through permissionScreen, taps Allow, and reads the activity started next from the Robolectric
 * shadow.
 */
package com.lanvirix.android.snapcard.ui.auth

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.lanvirix.android.snapcard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The contacts permission screen the app opens after signing in (as the e-mail
// log-in test shows), the runtime permission granted or denied, then MainActivity.
@RunWith(RobolectricTestRunner::class)
class ContactsPermissionTest : AuthScreenTest() {

    /**
     * The extras ask for the contacts variant and mark it as part of setup, the same extras the
     * e-mail log-in flow is checked to send.
     */
    private fun permissionScreen() = open(
        Intent().setClassName(app, PERMISSION)
            .putExtra("EXTRA_PERMISSION", "CONTACTS")
            .putExtra("EXTRA_FROM_SETUP", true)
    )

    @Test
    fun showsTheContactsTexts() {
        val activity = permissionScreen()
        assertEquals(app.getString(R.string.title_request_contact_permission),
            activity.findViewById<TextView>(R.id.tvAllowTitle).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvNotNow).visibility)
    }

    @Test
    fun grantedGoesOnToTheMainScreen() {
        val activity = permissionScreen()
        // Granted before the tap, so the screen finds the permission already held when Allow is
        // pressed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)

        tap(activity.findViewById(R.id.btnAllow))

        assertEquals(MAIN, startedName(activity))
        // Leaving setup clears the first-open flag; the default true makes a missing key fail the
        // check.
        assertFalse(prefs.getBoolean("KEY_FIRST_TIME_OPEN_APP", true))
    }

    @Test
    fun deniedAlsoGoesOnToTheMainScreen() {
        val activity = permissionScreen()

        tap(activity.findViewById(R.id.btnAllow))
        // Without a grant, the tap records a runtime request; nothing answers it under
        // Robolectric, so the test calls back with DENIED under the same request code.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), asked.requestedPermissions.toList())
        activity.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )

        assertEquals(MAIN, startedName(activity))
    }
}

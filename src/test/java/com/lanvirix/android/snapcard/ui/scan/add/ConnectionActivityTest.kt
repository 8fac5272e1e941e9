/*
 * Fills and submits the manual add form and checks the outcome on the fixture's server. open
 * launches ConnectionActivity in AddManually mode, idles the main looper so the fragment is
 * attached, then finds AddConnectionFragment by tag. The tests type into the fragment's binding,
 * press save or back with userTap and the back dispatcher, then read server.contacts or the
 * activity's finishing state and result code.
 */
package com.lanvirix.android.snapcard.ui.scan.add

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.card.ConfirmDialogFragment
import app.dialog.MessageDialog
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Adding a contact by hand: the scan screen's "add manually" opens
// ConnectionActivity on AddConnectionFragment; saving sends POST contacts and closes with OK; a
// form without a name, e-mail or phone is refused with the missing-info dialog; leaving it asks
// first ("Keep editing" stays, "Discard" closes).
@RunWith(RobolectricTestRunner::class)
class ConnectionActivityTest : SignedInFixture() {

    /**
     * The connection type travels as the enum's ordinal, so it must match
     * ConnectionActivity.ConnectionType's order.
     */
    private fun open(): Pair<ConnectionActivity, AddConnectionFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), ConnectionActivity::class.java)
            .putExtra("connection_type", ConnectionActivity.ConnectionType.AddManually.ordinal)
        val activity = launch(ConnectionActivity::class.java, intent)
        // Without idling, the fragment may not be added yet, and the tag lookup's null would fail
        // the cast.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.findFragmentByTag("AddConnectionFragment") as AddConnectionFragment
    }

    @Test
    fun aContactTypedInIsSavedOnTheServer() {
        val (activity, fragment) = open()
        fragment.binding.edtName.setText("Lia Hart")
        fragment.binding.edtJobTitle.setText("Architect")
        fragment.binding.edtEmail.setText("lia@example.com")
        userTap(fragment.binding.tvSave)

        // Saving is asynchronous, so the server is read only once the activity is finishing.
        waitUntil { activity.isFinishing }
        // single fails on zero or several matches, so exactly one contact named Lia Hart must have
        // reached the server.
        val saved = server.contacts.values.single { it.get("name")?.asString == "Lia Hart" }
        assertEquals(userId, saved.get("user").asString)
        assertEquals("Architect", saved.get("jobTitle").asString)
        assertEquals("lia@example.com", saved.get("email").asString)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun leavingTheFormKeepEditingKeepsItAndDiscardClosesIt() {
        val (activity, fragment) = open()
        fragment.binding.edtName.setText("Lia Hart")
        // Each answer presses back, expecting one ConfirmDialogFragment, then taps whichever of
        // its two buttons shows the given string, so the test does not rely on which button holds
        // which label.
        fun answer(text: Int) {
            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
            userTap(listOf(R.id.btnCancel, R.id.btnConfirm).map { dialog.requireView().findViewById<TextView>(it) }
                .single { it.text.toString() == activity.getString(text) })
            shadowOf(Looper.getMainLooper()).idle()
        }
        answer(R.string.keep_editing)
        assertFalse(activity.isFinishing)
        assertEquals("Lia Hart", fragment.binding.edtName.text.toString())
        answer(R.string.discard)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFormWithoutNameEmailOrPhoneIsRefused() {
        val (activity, fragment) = open()
        // Only a company is entered, leaving name, e-mail and phone all empty.
        fragment.binding.edtCompany.setText("Orbit")
        userTap(fragment.binding.tvSave)
        waitUntil { activity.supportFragmentManager.findFragmentByTag(MessageDialog::class.java.simpleName) != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(MessageDialog::class.java.simpleName))
        // The refused form sends nothing: the server holds no contact and the screen stays open.
        assertTrue(server.contacts.isEmpty())
        assertFalse(activity.isFinishing)
    }
}

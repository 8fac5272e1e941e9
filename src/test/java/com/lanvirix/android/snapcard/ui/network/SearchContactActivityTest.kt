/*
 * Tests SearchContactActivity against the fixture's backend. Contacts are first posted as the
 * signed-in user with addContact. search then types into the field and sends an Enter key-down
 * event, which is what starts the request. Results are read both from the activity's contacts list
 * and, through row, from the laid-out RecyclerView, while the empty state comes from groupEmpty.
 * Where a test needs a server-side flag, it edits server.contacts directly.
 */
package com.lanvirix.android.snapcard.ui.network

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.SnackbarContentLayout
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Searching my contacts (J24/J36): the Enter key sends GET contacts/search?key=, the matches are
// listed, no match shows the not-found text; opening a new contact marks it seen on the server
// (the success handler) and the screen reports the change on Back.
@RunWith(RobolectricTestRunner::class)
class SearchContactActivityTest : SignedInFixture() {

    /**
     * Returns the id the server gave the new contact, which keys server.contacts.
     */
    private fun addContact(json: String): String =
        call("POST", "contacts", json).getAsJsonObject("data").get("_id").asString

    private fun open(): SearchContactActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchContactActivity::class.java)
            .putExtra("extra_card_ui", "jane")
        return launch(SearchContactActivity::class.java, intent)
    }

    private fun search(activity: SearchContactActivity, text: String) {
        activity.binding.edtSearch.setText(text)
        // Only a key-down event is sent; the screen reacts to it without a matching key-up.
        activity.binding.edtSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    }

    private fun row(list: RecyclerView, position: Int): View {
        // Lays the list out at exactly 1000 by 3000 pixels so it binds its visible rows; otherwise
        // the holder lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun enterSearchesAndListsTheMatches() {
        addContact("""{"name":"Hana Kim","company":"Orbit"}""")
        addContact("""{"name":"Ivan Popov","company":"Delta"}""")
        val activity = open()

        // The lower-case "orbit" is expected to match only Hana Kim, through her company "Orbit",
        // not her name.
        search(activity, "orbit")
        waitUntil { activity.contacts.size == 1 }
        assertEquals("Hana Kim", row(activity.binding.rcvContact, 0).findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals(View.GONE, activity.binding.groupEmpty.visibility)
    }

    @Test
    fun noMatchShowsTheNotFoundText() {
        addContact("""{"name":"Hana Kim"}""")
        val activity = open()

        search(activity, "zzz")
        waitUntil { activity.binding.groupEmpty.visibility == View.VISIBLE }
        assertTrue(activity.contacts.isEmpty())
        assertEquals(activity.getString(R.string.not_found_description, "zzz"), activity.binding.tvEmptySubtitle.text.toString())
    }

    @Test
    fun openingANewContactMarksItSeenAndBackReportsTheChange() {
        val id = addContact("""{"name":"Jon Park"}""")
        // Setting the flag on the server's stored copy makes the search return this contact as
        // new.
        server.contacts.getValue(id).addProperty("isNew", true)
        val activity = open()
        search(activity, "jon")
        waitUntil { activity.contacts.size == 1 }

        userTap(row(activity.binding.rcvContact, 0))
        // Waits for both effects of the tap: the server cleared isNew and the activity recorded a
        // change.
        waitUntil { !server.contacts.getValue(id).get("isNew").asBoolean && activity.hasChanged }
        // The local list entry is updated as well, not only the server copy.
        assertFalse(activity.contacts[0].isNew)

        activity.onBackPressedDispatcher.onBackPressed()
        val result = org.robolectric.Shadows.shadowOf(activity)
        // Back returns RESULT_OK with has_changed set, since a contact was marked seen.
        assertEquals(android.app.Activity.RESULT_OK, result.resultCode)
        assertTrue(result.resultIntent.getBooleanExtra("has_changed", false))
    }

    @Test
    fun aBlankQueryIsNotSent() {
        addContact("""{"name":"Kay Low"}""")
        val activity = open()
        search(activity, "   ")
        // A condition that is always true idles the main looper once and returns. It does not wait
        // for any network answer.
        waitUntil { true }
        assertTrue(activity.contacts.isEmpty())
        // A blank query leaves the empty state hidden instead of reporting "not found".
        assertEquals(View.GONE, activity.binding.groupEmpty.visibility)
    }

    @Test
    fun aServerErrorIsShownToTheUser() {
        val activity = open()
        // The session is gone on the server: the search answers 401 and the refresh fails too.
        server.tokens.clear()
        search(activity, "any")
        var message: String? = null
        waitUntil {
            // The snackbar is attached to the window's view tree, not to a binding field, so it is
            // found by walking down from the decor view.
            message = snackbarText(activity.window.decorView)
            message != null
        }
        assertTrue(message!!.isNotBlank())
    }

    /**
     * Depth-first walk that returns the message of the first SnackbarContentLayout it finds, or
     * null if there is none.
     */
    private fun snackbarText(root: View): String? {
        if (root is SnackbarContentLayout) return root.messageView.text.toString()
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) snackbarText(root.getChildAt(i))?.let { return it }
        return null
    }
}

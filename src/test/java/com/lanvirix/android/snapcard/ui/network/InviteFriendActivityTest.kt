/*
 * Runs InviteFriendActivity with and without READ_CONTACTS. A PhoneBook provider registered at the
 * contacts authority gives the screen's phone query two fixed rows. open passes the card uri
 * "jane", which the mailed text includes. openWithContacts grants the permission, registers the
 * provider and waits until the list adapter holds both rows. row lays the RecyclerView out at a
 * fixed size so its holders exist without a real window. Outgoing SMS, share and mail intents are
 * read back from Robolectric's record of started activities.
 */
package com.lanvirix.android.snapcard.ui.network

import android.Manifest
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import com.lanvirix.android.snapcard.ui.network.invite.InviteFriendActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Inviting friends (J30/J41): with READ_CONTACTS the phone's contacts (the contacts provider) are
// listed, and a search narrows them to the matching names; picking some and "Invite" sends the
// invite link by SMS to their numbers; the link can be copied or mailed; without the permission
// the permission prompt shows instead of the list.
@RunWith(RobolectricTestRunner::class)
class InviteFriendActivityTest : SignedInFixture() {

    /** The device's phone book: one row per phone number, as ContactsContract's Phone table. */
    class PhoneBook : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores uri, projection, selection, args and sort and answers every query with the same
         * two rows. Any narrowing seen in the search test is therefore not done here.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(
                ContactsContract.CommonDataKinds.Phone.NAME_RAW_CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
            )).apply {
                // The row order, Lia then Mo, is what the tests use as list positions 0 and 1.
                addRow(arrayOf("1", "Lia Park", "+1 555 0111", null))
                addRow(arrayOf("2", "Mo Diaz", "+1 555 0112", null))
            }
        /**
         * Type lookups and writes do nothing; the screen only reads.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun open(): InviteFriendActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), InviteFriendActivity::class.java)
            .putExtra("extra_card_uri", "jane")
        return launch(InviteFriendActivity::class.java, intent)
    }

    /** The screen with READ_CONTACTS given, once the phone book's two contacts are listed. */
    private fun openWithContacts(): InviteFriendActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Registering under ContactsContract.AUTHORITY makes the screen's contacts queries reach
        // PhoneBook.
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        // The list fills only after the query completes, so the count is polled.
        return open().also { activity -> waitUntil { activity.binding.rcvContact.adapter?.itemCount == 2 } }
    }

    private fun row(activity: InviteFriendActivity, position: Int): View {
        val list = activity.binding.rcvContact
        // Measures the list at exactly 1000 by 2000 pixels and lays it out so that it binds
        // holders for its visible rows. Without this, findViewHolderForAdapterPosition returns
        // null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun pickedContactsAreInvitedBySms() {
        val activity = openWithContacts()
        // groupInit is shown only when the permission is held.
        assertEquals(View.VISIBLE, activity.binding.groupInit.visibility)
        assertEquals("Lia Park", row(activity, 0).findViewById<TextView>(R.id.tvName).text.toString())
        // Invite stays off until at least one contact is picked.
        assertFalse(activity.binding.btnInvite.isEnabled)

        // Position 1 is Mo Diaz, so one contact is picked and the label is formatted with the
        // count 1.
        userTap(row(activity, 1))
        assertTrue(activity.binding.btnInvite.isEnabled)
        assertEquals(activity.getString(R.string.invite_contacts, 1), activity.binding.btnInvite.text.toString())
        userTap(activity.binding.btnInvite)

        val sms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sms.action)
        // address and sms_body are the extras SMS apps read. The number goes out as the provider
        // gave it, spaces kept.
        assertEquals("+1 555 0112", sms.getStringExtra("address"))
        assertEquals("https://invite.example/", sms.getStringExtra("sms_body"))
    }

    @Test
    fun aSearchListsOnlyTheMatchingContacts() {
        val activity = openWithContacts()
        // Typing alone triggers the filter here; no Enter key is sent.
        activity.binding.edtSearch.setText("mo")
        waitUntil { activity.binding.rcvContact.adapter?.itemCount == 1 }
        assertEquals("Mo Diaz", row(activity, 0).findViewById<TextView>(R.id.tvName).text.toString())
    }

    @Test
    fun theMessageShareCarriesTheLink() {
        // Only the permission is granted, with no provider set up. These link actions don't need
        // the list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val activity = open()

        userTap(activity.binding.tvMessage)
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // Share targets other than SMS read the text of the message from EXTRA_TEXT.
        assertEquals("https://invite.example/", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theLinkIsCopiedAndMailedWithMyCard() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val activity = open()

        userTap(activity.binding.tvCopyLink)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard holds the bare link, while the mail text below also carries the card uri
        // "jane".
        assertEquals("https://invite.example/", clipboard.primaryClip!!.getItemAt(0).text.toString())

        userTap(activity.binding.tvEmail)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(activity.getString(R.string.mail_content, "https://invite.example/jane"), mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun withoutThePermissionThePromptShowsInsteadOfTheList() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS)
        val activity = open()
        assertEquals(View.VISIBLE, activity.binding.groupPermission.visibility)
        // With the permission denied, the list group is INVISIBLE rather than GONE, and no adapter
        // is ever set.
        assertEquals(View.INVISIBLE, activity.binding.groupInit.visibility)
        assertEquals(null, activity.binding.rcvContact.adapter)
    }
}

/*
 * Merges the device's phone contacts into the activity's contacts list, then shows or hides the
 * contact list view. The provider query and merge run in the caller's coroutine context; only the
 * view updates switch to the main dispatcher.
 */
package app.invite.actions

import android.provider.ContactsContract
import app.model.ConnectionData
import app.model.Image2
import app.ui.util.setGone
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.ui.network.invite.InviteFriendActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads every phone entry and adds contacts that are not in the list yet, then refreshes the list on the main thread.
suspend fun InviteFriendActivity.loadContactDetails() {
    // Supplies column names only, since the query below passes a null projection and gets all
    // phone columns.
    val mProjection = arrayOf(
        ContactsContract.CommonDataKinds.Phone.NAME_RAW_CONTACT_ID,
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.NUMBER,
        ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
        ContactsContract.CommonDataKinds.Phone.NUMBER
    )
    val cur = contentResolver.query(
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null)

    if (cur != null) {
        if (cur.count > 0) {
            while (cur.moveToNext()) {
                val id = cur.getString(cur.getColumnIndex(mProjection[0]))
                val displayName = cur.getString(cur.getColumnIndex(mProjection[1]))
                val number = cur.getString(cur.getColumnIndex(mProjection[2]))
                val photoUri = cur.getString(cur.getColumnIndex(mProjection[3]))
                val phone = cur.getString(cur.getColumnIndex(mProjection[4]))
                // Deduplicates by raw contact id across calls, so a contact stored with two
                // numbers under id "7" is added once, with the first row read.
                val isExist = contacts.any { contact -> contact.id == id }
                if (!isExist) {
                    contacts.add(
                        ConnectionData(
                            id = id,
                            name = displayName,
                            email = number,
                            photo = Image2(photoUri),
                            phone = phone
                        )
                    )
                }
            }
        }
        // The cursor is closed before the main-thread hop; a null cursor skips both the close and
        // any view update.
        cur.close()
        withContext(Dispatchers.Main) {
            if(contacts.isEmpty()){
                binding.rcvContact.setGone()
                return@withContext
            }
            binding.rcvContact.setVisible()
            // Only a ContactAdapter is refreshed; another or absent adapter leaves the list as is.
            binding.rcvContact.adapter?.let {
                (it as? ContactAdapter)?.notifyDataSetChanged()
            }
        }

    }
}

/*
 * Inserts the detail dialog's contact using its context, and does nothing when the contact is
 * null.
 */
package app.invite.ui

import android.view.View
import app.ui.util.insertContact

class ShareItemOnClick(val fragment: DetailContactDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.contact?.let { fragment.requireContext().insertContact(it) }
    }
}

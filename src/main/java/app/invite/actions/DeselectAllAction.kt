/*
 * Clears every contact's selection and redraws all rows when the list's adapter is a
 * ContactAdapter. It then refreshes the invite button to match.
 */
package app.invite.actions

import android.view.View
import com.lanvirix.android.snapcard.ui.network.invite.InviteFriendActivity

class DeselectAllAction(
    private val activity: InviteFriendActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.contacts.forEach { contact ->
            if (contact.isSelected) contact.isSelected = false
        }
        (activity.binding.rcvContact.adapter as? ContactAdapter)?.notifyDataSetChanged()
        activity.updateInviteButton()
    }
}

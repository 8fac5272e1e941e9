/*
 * Flips isSelected on the first contact with the given id, then refreshes the invite button. An
 * unmatched id only refreshes the button.
 */
package app.invite.actions

import com.lanvirix.android.snapcard.ui.network.invite.InviteFriendActivity

class ContactToggleFunction(
    private val receiver: InviteFriendActivity
) : (String) -> Unit {
    override fun invoke(id: String) = with(receiver) {
        contacts.find { it.id == id }?.apply {
            isSelected = !isSelected
        }
        updateInviteButton()
    }
}

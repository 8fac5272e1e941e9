/*
 * Click handler for the message choice. It tells listeners on the invite request key that a
 * message was picked, then closes the dialog.
 */
package app.invite.ui

import androidx.fragment.app.setFragmentResult
import android.view.View
import androidx.core.os.bundleOf

class MessageInviteOnClick(val fragment: InviteDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The result goes out before dismiss, carrying MESSAGE_TYPE under ARG_ADD_WHAT.
        fragment.setFragmentResult(
            InviteDialogFragment.REQUEST_KEY_INVITE,
            bundleOf(InviteDialogFragment.ARG_ADD_WHAT to InviteDialogFragment.MESSAGE_TYPE)
        )
        fragment.dismiss()
    }
}

/*
 * Click handler for the mail choice. It tells listeners on the invite request key that mail was
 * picked, then closes the dialog.
 */
package app.invite.ui

import androidx.fragment.app.setFragmentResult
import android.view.View
import androidx.core.os.bundleOf

class MailInviteOnClick(val fragment: InviteDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The result goes out before dismiss, carrying MAIL_TYPE under ARG_ADD_WHAT.
        fragment.setFragmentResult(
            InviteDialogFragment.REQUEST_KEY_INVITE,
            bundleOf(InviteDialogFragment.ARG_ADD_WHAT to InviteDialogFragment.MAIL_TYPE)
        )
        fragment.dismiss()
    }
}

package app.invite.ui

import app.fragment.b0_2
import android.view.View
import s1.d_2

class MessageInviteOnClick(val fragment: InviteDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The result goes out before p0, carrying MESSAGE_TYPE under ARG_ADD_WHAT.
        b0_2.a(
            fragment,
            InviteDialogFragment.REQUEST_KEY_INVITE,
            d_2.b(InviteDialogFragment.ARG_ADD_WHAT to InviteDialogFragment.MESSAGE_TYPE)
        )
        fragment.p0(false, false)
    }
}

/*
 * Shows a new invite dialog as a child of the detail dialog, tagged with its class's simple name.
 * Its fragment results therefore reach listeners on that child manager.
 */
package app.invite.ui

import android.view.View

class ShowInviteDialogOnClick(val fragment: DetailContactDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        InviteDialogFragment().show(
            fragment.childFragmentManager, InviteDialogFragment::class.java.simpleName
        )
    }
}

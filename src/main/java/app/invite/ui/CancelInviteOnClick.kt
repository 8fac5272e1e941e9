/*
 * Dismisses the invite dialog on click without posting any fragment result.
 */
package app.invite.ui

import android.view.View

class CancelInviteOnClick(val fragment: InviteDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismiss()
    }
}

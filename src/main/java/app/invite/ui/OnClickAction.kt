/*
 * Forwards a click to the detail dialog's shareContact method.
 */
package app.invite.ui

import android.view.View

class OnClickAction(val fragment: DetailContactDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.shareContact()
    }
}

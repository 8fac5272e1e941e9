/*
 * Forwards a click to the detail dialog's sendMail method.
 */
package app.invite.ui

import android.view.View

class FirstActionOnClick(val fragment: DetailContactDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.sendMail()
    }
}

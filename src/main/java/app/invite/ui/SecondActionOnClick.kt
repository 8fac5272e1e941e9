/*
 * Forwards a click to the detail dialog's sendSms method.
 */
package app.invite.ui

import android.view.View

class SecondActionOnClick(val fragment: DetailContactDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.sendSms()
    }
}

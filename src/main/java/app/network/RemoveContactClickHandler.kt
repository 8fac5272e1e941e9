/*
 * On click, sets the option dialog's clickType to "remove_clicked", which
 * ContactMenuOptionListener turns into a delete confirmation, then calls sendResultAndDismiss.
 */
package app.network

import android.view.View

internal class RemoveContactClickHandler(private val dialog: ContactOptionFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.clickType = "remove_clicked"
        dialog.sendResultAndDismiss()
    }
}

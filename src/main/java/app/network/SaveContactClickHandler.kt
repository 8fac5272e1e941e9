/*
 * On click, sets the option dialog's clickType to "save_clicked", which ContactMenuOptionListener
 * handles with insertContact, then calls sendResultAndDismiss.
 */
package app.network

import android.view.View

internal class SaveContactClickHandler(private val dialog: ContactOptionFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.clickType = "save_clicked"
        dialog.sendResultAndDismiss()
    }
}

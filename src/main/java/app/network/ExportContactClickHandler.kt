/*
 * On click, sets the option dialog's clickType to "export_clicked", the value
 * ContactMenuOptionListener matches for export, then calls sendResultAndDismiss.
 */
package app.network

import android.view.View

internal class ExportContactClickHandler(private val dialog: ContactOptionFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.clickType = "export_clicked"
        dialog.sendResultAndDismiss()
    }
}

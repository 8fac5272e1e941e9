/*
 * Click handler that dismisses the given MessageDialog with a false result.
 */
package app.dialog

import android.view.View

internal class ActionClickHandler(
    private val dialog: MessageDialog
) : (View) -> Unit {
    override fun invoke(v: View) {
        MessageDialog.dismissWithResult(dialog, false)
    }
}

/*
 * Click handler that dismisses the given MessageDialog with a true result.
 */
package app.dialog

import android.view.View

internal class PositiveClickHandler(
    private val dialog: MessageDialog
) : (View) -> Unit {
    override fun invoke(v: View) {
        MessageDialog.dismissWithResult(dialog, true)
    }
}

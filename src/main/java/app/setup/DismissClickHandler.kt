/*
 * Click handler that closes the setup dialog, whichever view was clicked.
 */
package app.setup

import android.view.View

class DismissClickHandler(val fragment: ProgressSetUpAccountDialogFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.dismiss()
    }
}

/*
 * Click handler that opens the given thumbnail fragment's source dialog.
 */
package app.ui.cardlayout

import android.view.View

class DismissClickListener(private val fragment: ThumbnailFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.showSourceDialog()
    }
}

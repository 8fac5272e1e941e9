/*
 * Handles a click on any view by calling the fragment's selectBannerLayout, whichever view was
 * clicked.
 */
package app.ui.cardlayout

import android.view.View

class ViewClickHandler(private val fragment: LayoutPickerFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.selectBannerLayout()
    }
}

/*
 * On click, makes the fragment's viewSort visible. Nothing in this handler hides it again.
 */
package app.network

import android.view.View
import app.ui.util.setVisible

internal class SortViewClickHandler(private val fragment: NetworkFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.binding.viewSort.setVisible()
    }
}

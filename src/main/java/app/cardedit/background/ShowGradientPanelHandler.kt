/*
 * Switches the background picker to the gradient tab: outlines its button, clears the solid and
 * image buttons' backgrounds, hides the colour list and shows the gradient list.
 */
package app.cardedit.background

import android.view.View
import app.ui.util.setGone
import app.ui.util.setVisible

class ShowGradientPanelHandler(
    private val fragment: ClassicLayoutBackgroundFragment
) : (View) -> Unit {
  override fun invoke(view: View) {
    with(fragment.binding) {
            fragment.setOutlineBackground(viewBackgroundGradient)
            viewBackgroundSolid.background = null
            viewImage.background = null
            recyclerViewColor.setGone()
            recyclerViewGradient.setVisible()
        }
  }
}

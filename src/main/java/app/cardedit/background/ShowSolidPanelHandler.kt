/*
 * Switches the background picker to the solid tab: outlines its button, clears the gradient and
 * image buttons' backgrounds, shows the colour list and hides the gradient list.
 */
package app.cardedit.background

import android.view.View
import app.ui.util.setGone
import app.ui.util.setVisible

class ShowSolidPanelHandler(
    private val fragment: ClassicLayoutBackgroundFragment
) : (View) -> Unit {
  override fun invoke(view: View) {
    with(fragment.binding) {
            fragment.setOutlineBackground(viewBackgroundSolid)
            viewBackgroundGradient.background = null
            viewImage.background = null
            recyclerViewColor.setVisible()
            recyclerViewGradient.setGone()
        }
  }
}

/*
 * Applies the slide-in-from-right setup to any fragment transaction passed in.
 */
package app.ui.cardlayout

import androidx.fragment.app.FragmentTransaction
import app.ui.util.applySlideInRight

object DialogInsetsApplier : (FragmentTransaction) -> Unit {
    override fun invoke(dialog: FragmentTransaction) {
        dialog.applySlideInRight()
    }
}

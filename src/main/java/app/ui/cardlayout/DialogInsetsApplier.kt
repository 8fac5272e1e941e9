package app.ui.cardlayout

import app.fragment.t0_2
import app.ui.util.applySlideInRight

object DialogInsetsApplier : (t0_2) -> Unit {
    override fun invoke(dialog: t0_2) {
        applySlideInRight(dialog)
    }
}

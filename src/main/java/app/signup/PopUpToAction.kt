package app.signup

import app.ui.util.applySlideInRight

/**
 * Callback that applies the slide-in-right transition to its argument.
 */
object PopUpToAction : (a3.t0_2) -> Unit {

    override fun invoke(navController: a3.t0_2) {
        applySlideInRight(navController)
    }

}

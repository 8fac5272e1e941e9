package app.signup

import app.ui.util.applySlideInUp

/**
 * Callback that applies the slide-in-up transition to its argument.
 */
object PopBackStackAction : (a3.t0_2) -> Unit {

    override fun invoke(navController: a3.t0_2) {
        applySlideInUp(navController)
    }

}

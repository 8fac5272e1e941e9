/*
 * A function object that applies the slide-in-right animation to a fragment transaction.
 */
package app.signup

import app.ui.util.applySlideInRight

object PopUpToAction : (androidx.fragment.app.FragmentTransaction) -> Unit {

    override fun invoke(navController: androidx.fragment.app.FragmentTransaction) {
        navController.applySlideInRight()
    }

}

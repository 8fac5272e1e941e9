/*
 * A function object that applies the slide-in-up animation to a fragment transaction.
 */
package app.signup

import app.ui.util.applySlideInUp

object PopBackStackAction : (androidx.fragment.app.FragmentTransaction) -> Unit {

    override fun invoke(navController: androidx.fragment.app.FragmentTransaction) {
        navController.applySlideInUp()
    }

}

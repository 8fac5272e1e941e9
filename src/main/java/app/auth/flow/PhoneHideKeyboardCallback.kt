/*
 * A reusable, stateless transaction hook that only applies the slide-in-right animation.
 */
package app.auth.flow

import androidx.fragment.app.FragmentTransaction
import app.ui.util.applySlideInRight

object PhoneHideKeyboardCallback : (FragmentTransaction) -> Unit {
    override fun invoke(it: FragmentTransaction) {
        it.applySlideInRight()
    }
}

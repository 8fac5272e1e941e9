/*
 * Applies the shared slide-in-from-right animation to a fragment transaction.
 */
package app.signup

import androidx.fragment.app.FragmentTransaction
import app.ui.util.applySlideInRight

object BackStackEntryHandler : (FragmentTransaction) -> Unit {
    override fun invoke(it: FragmentTransaction) = it.applySlideInRight()
}

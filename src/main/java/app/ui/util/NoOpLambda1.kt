/*
 * The default transaction hook for replaceFragment; it leaves the transaction untouched.
 */
package app.ui.util

import androidx.fragment.app.FragmentTransaction

object NoOpLambda1 : (FragmentTransaction) -> Unit {
    override fun invoke(p1: FragmentTransaction) {
    }
}

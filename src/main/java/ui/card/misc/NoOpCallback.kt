/*
 * A shared fragment-transaction callback whose invoke ignores its argument and does nothing.
 */
package ui.card.misc

import androidx.fragment.app.FragmentTransaction

object NoOpCallback : (FragmentTransaction) -> Unit {
    override fun invoke(it: FragmentTransaction) {
    }
}

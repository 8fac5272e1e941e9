/*
 * Reusable transaction callback that applies the slide-in-from-right setup to a fragment
 * transaction.
 */
package app.auth.flow

import androidx.fragment.app.FragmentTransaction
import app.ui.util.applySlideInRight

object ReplaceFragmentTransaction : (FragmentTransaction) -> Unit {

    override fun invoke(host: FragmentTransaction) {
        host.applySlideInRight()
    }
}

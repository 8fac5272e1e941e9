/*
 * Applies the slide-in-from-right setup to a fragment transaction, usable as a plain function
 * value.
 */
package app.cardshare.ui

import androidx.fragment.app.FragmentTransaction
import app.ui.util.applySlideInRight

object CardRecordCallback : (FragmentTransaction) -> Unit {
    override fun invoke(host: FragmentTransaction) {
        host.applySlideInRight()
    }
}

/*
 * Applies a slide-in-from-right animation to a fragment transaction when a social tab is selected.
 */
package app.setup.socialicon

import androidx.fragment.app.FragmentTransaction
import app.ui.util.applySlideInRight

object SocialTabSelectLambda : (FragmentTransaction) -> Unit {
    override fun invoke(fragmentHost: FragmentTransaction) {
        fragmentHost.applySlideInRight()
    }

}

package app.setup.socialicon

import app.fragment.FragmentHost
import app.ui.util.applySlideInRight

/**
 * A stateless singleton that applies the slide-in-right transition to the given host.
 */
object SocialTabSelectLambda : (FragmentHost) -> Unit {
    override fun invoke(fragmentHost: FragmentHost) {
        fragmentHost.applySlideInRight()
    }

}

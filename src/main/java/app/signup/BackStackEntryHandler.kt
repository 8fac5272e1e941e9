package app.signup

import app.fragment.FragmentHost
import app.ui.util.applySlideInRight

object BackStackEntryHandler : (FragmentHost) -> Unit {
    /**
     * Stateless, so this single instance can be reused for every transition.
     */
    override fun invoke(it: FragmentHost) = applySlideInRight(it)
}

package app.card.social

import app.fragment.FragmentHost
import app.ui.util.applySlideInRight

/**
 * The slide-in-right counterpart of ClearSessionAction, with the same FragmentHost receiver.
 */
val ResetSessionAction : (FragmentHost) -> Unit = { it.applySlideInRight() }

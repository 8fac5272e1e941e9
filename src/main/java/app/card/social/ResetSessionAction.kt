package app.card.social

import androidx.fragment.app.FragmentTransaction
import app.ui.util.applySlideInRight

/**
 * The slide-in-right counterpart of ClearSessionAction, with the same FragmentTransaction receiver.
 */
val ResetSessionAction : (FragmentTransaction) -> Unit = { it.applySlideInRight() }

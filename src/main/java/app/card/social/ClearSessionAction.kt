package app.card.social

import app.fragment.FragmentHost
import app.ui.util.applySlideInUp

/**
 * Passed to replaceFragment so the new fragment slides in from below.
 */
val ClearSessionAction : (FragmentHost) -> Unit = { it.applySlideInUp() }

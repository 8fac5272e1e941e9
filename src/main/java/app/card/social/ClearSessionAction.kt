/*
 * Transaction callback that calls applySlideInUp on the given fragment transaction.
 */
package app.card.social

import androidx.fragment.app.FragmentTransaction
import app.ui.util.applySlideInUp

val ClearSessionAction : (FragmentTransaction) -> Unit = { it.applySlideInUp() }

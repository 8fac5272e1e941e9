package ui.card.misc

import app.fragment.FragmentHost

/**
 * Invoking this callback with any host has no effect.
 */
object NoOpCallback : (FragmentHost) -> Unit {
    override fun invoke(it: FragmentHost) {
    }
}

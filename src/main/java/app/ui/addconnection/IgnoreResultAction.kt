package app.ui.addconnection

import app.fragment.t0_2

/**
 * Accepts a result and discards it, for call sites that require a handler.
 */
object IgnoreResultAction : (t0_2) -> Unit {
    override fun invoke(it: t0_2) {
        // Ignore
    }
}

package app.ui.util

import app.fragment.t0_2

/**
 * Default hook for replaceFragment, so the transaction is left unchanged.
 */
object NoOpLambda1 : (t0_2) -> Unit {
    override fun invoke(p1: t0_2) {
    }
}

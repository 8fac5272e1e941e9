/*
 * A callback taking a RootViewProvider that does nothing with it.
 */
package app.ui.util

import app.binding.base.RootViewProvider

object NoOpLambda0 : (RootViewProvider) -> Unit {
    override fun invoke(p1: RootViewProvider) {
    }
}

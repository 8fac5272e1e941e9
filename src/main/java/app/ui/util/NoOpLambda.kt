package app.ui.util

import app.binding.base.RootViewProvider

/**
 * Shared callback that ignores the provider and does nothing.
 */
object NoOpLambda : (RootViewProvider) -> Unit {
    override fun invoke(provider: RootViewProvider) {

    }
}

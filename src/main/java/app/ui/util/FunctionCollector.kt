package app.ui.util

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that passes each value to the given [action].
 */
class FunctionCollector<T>(private val action: (T) -> Unit) : FlowCollector<T> {
    /**
     * Runs on the collecting coroutine; an exception from action ends collection.
     */
    override suspend fun emit(value: T) {
        action(value)
    }
}

/*
 * Runs the action with each success value first, then forwards every result, success or error,
 * unchanged downstream.
 */
package app.ui.util

import kotlinx.coroutines.flow.FlowCollector

class OnSuccessCollector<T>(
    private val collector: FlowCollector<Result<T>>,
    private val action: suspend (T) -> Unit
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        (value as? Result.Success<T>)?.let {
            action(it.value)
        }
        collector.emit(value)
    }
}

/*
 * Runs the action on the exception of each error result, then forwards every result downstream
 * unchanged.
 */
package app.ui.util

import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

class OnErrorCollector<T>(
    private val collector: FlowCollector<Result<T>>,
    private val action: suspend (ApiException) -> Unit
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        (value as? Result.Error)?.error?.let {
            action(it)
        }
        // Errors are passed on as well, so downstream still sees them.
        collector.emit(value)
    }
}

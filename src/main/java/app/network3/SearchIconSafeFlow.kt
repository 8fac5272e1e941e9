/*
 * Searches icons by query on the remote data source, emitting Result.Success with the response or
 * Result.Error when the call throws.
 */
package app.network3

import app.ui.util.Result
import app.ui.util.toAppError
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

internal class SearchIconSafeFlow(
    private val repository: NetworkRepository,
    private val query: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        try {
            val result = repository.remoteDataSource.searchIcon(query)
            collector.emit(Result.Success(result))
        } catch (e: ApiException) {
            // ApiException is caught first so it is emitted without going through toAppError.
            collector.emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.Error(e.toAppError()))
        }
    }
}

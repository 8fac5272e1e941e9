/*
 * Runs a connection search for the query on the remote data source and emits the outcome to the
 * collector as a Result.
 */
package app.network3

import app.ui.util.Result
import app.ui.util.toAppError
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

internal class SearchConnectionsSafeFlow(
    private val repository: NetworkRepository,
    private val query: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        try {
            // The query is passed on as given, so an empty string reaches the data source
            // unchanged.
            val result = repository.remoteDataSource.searchConnections(query)
            collector.emit(Result.Success(result))
        } catch (e: ApiException) {
            collector.emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.Error(e.toAppError()))
        }
    }
}

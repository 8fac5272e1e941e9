/*
 * Deletes a connection by id via the repository's remote data source and hands the outcome to the
 * collector as a Result rather than throwing.
 */
package app.network3

import app.ui.util.Result
import app.ui.util.toAppError
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

internal class DeleteConnectionSafeFlow(
    private val repository: NetworkRepository,
    private val connectionId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        try {
            val result = repository.remoteDataSource.deleteConnection(connectionId)
            collector.emit(Result.Success(result))
        } catch (e: ApiException) {
            // ApiException passes through as it is, so this catch has to stay before the general
            // Exception one.
            collector.emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.Error(e.toAppError()))
        }
    }
}

/*
 * Sends an edited ConnectionRequest for the given connection id to the remote data source and
 * emits its response, or the failure, to the collector as a Result.
 */
package app.network3

import app.card.request.ConnectionRequest
import app.ui.util.Result
import app.ui.util.toAppError
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

internal class EditConnectionSafeFlow(
    private val repository: NetworkRepository,
    private val connectionId: String,
    private val connection: ConnectionRequest,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        try {
            val result = repository.remoteDataSource.editConnection(connectionId, connection)
            collector.emit(Result.Success(result))
        } catch (e: ApiException) {
            // API failures keep their own type; any other exception is converted only after its
            // stack trace is printed.
            collector.emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.Error(e.toAppError()))
        }
    }
}

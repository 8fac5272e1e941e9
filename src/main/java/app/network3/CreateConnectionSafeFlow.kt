/*
 * Sends a ConnectionRequest to the remote data source and emits the response, or the failure, into
 * the supplied flow collector; nothing is returned to the caller.
 */
package app.network3

import app.card.request.ConnectionRequest
import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

class CreateConnectionSafeFlow(
    private val repository: NetworkRepository,
    private val request: ConnectionRequest
) {
    suspend operator fun invoke( collector:FlowCollector<Result<Any>>
    ){
        try {
            val result = repository.remoteDataSource.createConnection(request)
            collector.emit(Result.Success(result))
        } catch (e: ApiException) {
            collector.emit(Result.Error(e))
        } catch (e: Exception) {
            // Non-API exceptions are printed, then mapped through ErrorMapper before emitting.
            e.printStackTrace()
            val error = ErrorMapper.toAppError(e)
            collector.emit(Result.Error(error))
        }
    }
}

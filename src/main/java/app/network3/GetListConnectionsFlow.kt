/*
 * Requests the connection list from the remote data source and emits a single Result, Success with
 * the response or Error on failure.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

class GetListConnectionsFlow(
    private val repository: NetworkRepository,
    private val offset:Int,
    private val status:String?,
    private val limit: Int

) {
    suspend operator fun invoke(collector: FlowCollector<Result<ConnectionListResponse>>){

        try {
            // The stored offset, status and limit are passed in the same order, and a null status
            // is forwarded as it is.
            collector.emit(Result.Success(repository.remoteDataSource.getListConnections(offset, status,limit)))
        }catch (e: ApiException){
            collector.emit(Result.Error(e))
        }catch (e:Exception){
            e.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toAppError(e)))
        }


    }
}

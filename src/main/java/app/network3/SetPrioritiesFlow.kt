/*
 * Sends a PrioritiesRequest to the remote data source and emits one Result reporting whether the
 * call succeeded.
 */
package app.network3

import app.card.request.PrioritiesRequest
import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

class SetPrioritiesFlow(
    private val repository: NetworkRepository,
    private val priorities: PrioritiesRequest
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Void?>>) {
        try {
            val response = repository.remoteDataSource.setPriorities(priorities)
            // The response is typed Void?, so Success signals completion rather than delivering
            // data.
            collector.emit(Result.Success(response))
        }catch (e: ApiException){
            collector.emit(Result.Error(e))
        }catch (e: Exception){
            e.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toAppError(e)))
        }

    }
}

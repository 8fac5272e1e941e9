/*
 * Deletes the card with cardId on the remote data source and emits a Result to the caller's
 * collector: Unit on success, the error otherwise.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

internal class DeleteCardFlow(private val repository: NetworkRepository, private val cardId: String) {
    suspend fun collect(collector: FlowCollector<Result<Unit>>) {
        try {
            val response = repository.remoteDataSource.deleteCard(cardId)
            collector.emit(Result.Success(response))
        } catch (e: ApiException) {
            collector.emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toAppError(e)))
        }
    }
}

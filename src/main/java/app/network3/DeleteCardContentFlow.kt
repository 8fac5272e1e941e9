/*
 * Deletes the content item with contentId through repository.remoteDataSource and emits the
 * outcome to the caller's collector as Result.Success or Result.Error.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

internal class DeleteCardContentFlow(private val repository: NetworkRepository, private val contentId: String) {
    suspend fun collect(collector: FlowCollector<Result<Unit>>) {
        try {
            val response = repository.remoteDataSource.deleteCardContent(contentId)
            collector.emit(Result.Success(response))
        } catch (e: ApiException) {
            collector.emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toAppError(e)))
        }
    }
}

/*
 * Looks up a card through searchCardByUsername and emits the returned CardResponse, or the error,
 * to the caller's collector as a Result.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

internal class SearchCardByUsernameFlow(private val repository: NetworkRepository, private val userId: String) {
    suspend fun collect(collector: FlowCollector<Result<CardResponse>>) {
        try {
            val response = repository.remoteDataSource.searchCardByUsername(userId)
            collector.emit(Result.Success(response))
        } catch (e: ApiException) {
            collector.emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toAppError(e)))
        }
    }
}

/*
 * Removes the social icon with iconId through repository.remoteDataSource and reports success or
 * failure to the caller's collector as a Result.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

internal class DeleteCardSocialIconFlow(private val repository: NetworkRepository, private val iconId: String) {
    suspend fun collect(collector: FlowCollector<Result<Unit>>) {
        try {
            val response = repository.remoteDataSource.deleteCardSocialIcon(iconId)
            collector.emit(Result.Success(response))
        } catch (e: ApiException) {
            collector.emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toAppError(e)))
        }
    }
}

/*
 * Marks one notification, chosen by notificationId, as read on the remote data source and emits
 * the result into the collector as a Result.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

class MarkNotificationAsReadSafeFlow(
    private val repository: NetworkRepository,
    private val notificationId: String
) {
    suspend operator fun invoke(collector:FlowCollector<Result<Any>>
    ){
        try {
            val result = repository.remoteDataSource.markNotificationAsRead(notificationId)
            collector.emit(Result.Success(result))
        } catch (e: ApiException) {
            collector.emit(Result.Error(e))
        } catch (e: Exception) {
            // Anything other than an ApiException is printed and passed through ErrorMapper before
            // emitting.
            e.printStackTrace()
            val error = ErrorMapper.toAppError(e)
            collector.emit(Result.Error(error))
        }
    }
}

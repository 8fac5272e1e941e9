/*
 * Removes the device user for userId through the remote data source and emits Result.Success or
 * Result.Error to the caller's collector.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

internal class RemoveDeviceUserFlow(private val repository: NetworkRepository, private val userId: String) {
    suspend fun collect(collector: FlowCollector<Result<Unit>>) {
        try {
            val result = repository.remoteDataSource.removeDeviceUser(userId)
            collector.emit(Result.Success(result))
        } catch (e: ApiException) {
            collector.emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toAppError(e)))
        }
    }
}

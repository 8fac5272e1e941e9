/*
 * Registers deviceId together with userId on the remote data source and passes the returned
 * DeviceUserResponse, or the error, to the caller's collector wrapped in Result.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

internal class RegisterDeviceUserFlow(private val repository: NetworkRepository, private val deviceId: String,
                                      private val userId: String) {
    suspend fun collect(collector: FlowCollector<Result<app.models.DeviceUserResponse>>) {
        try {
            val result = repository.remoteDataSource.registerDeviceUser(deviceId, userId)
            collector.emit(Result.Success(result))
        } catch (e: ApiException) {
            collector.emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toAppError(e)))
        }
    }
}

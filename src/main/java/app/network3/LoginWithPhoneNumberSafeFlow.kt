/*
 * Logs in with a phone-number AuthRequest through the remote data source and emits the backend's
 * answer, or any caught failure, into the collector as a Result.
 */
package app.network3

import app.model.AuthRequest
import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

class LoginWithPhoneNumberSafeFlow(
    private val repository: NetworkRepository,
    private val request: AuthRequest
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Any>>) {
        try {
            val result = repository.remoteDataSource.loginWithPhoneNumber(request) // Membaca hasil login dari backend
            collector.emit(Result.Success(result)) // Mengirim hasil login ke flow
        } catch (e: ApiException) {
            // Caught ahead of the general Exception branch, so API errors skip logging and
            // mapping.
            collector.emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            val error = ErrorMapper.toAppError(e) // Konversi error umum
            collector.emit(Result.Error(error))
        }
    }
}

package app.network3

import app.model.AuthRequest
import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

/**
 * Wraps the Google login call so that its outcome reaches the collector as a Result.
 */
class LoginWithGoogleSafeFlow(
    private val repository: NetworkRepository,
    private val request: AuthRequest
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Any>>) {
        try {
            val result = repository.remoteDataSource.loginWithGoogle(request) // Membaca hasil login dari backend
            collector.emit(Result.Success(result)) // Mengirim hasil login ke flow
        } catch (e: ApiException) {
            // This catch must stay ahead of the generic one, so that an ApiException is passed on
            // unmapped.
            collector.emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            val error = ErrorMapper.toAppError(e) // Konversi error umum
            collector.emit(Result.Error(error)) // Mengirim error ke flow
        }
    }
}

/*
 * Runs a Google sign-up request as a cold Flow. Each collection sends the request again and emits
 * one Result, either Success or Error.
 */
package app.network3

import app.model.AuthRequest
import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import text.ApiException

class SignUpWithGoogleFlow(
    private val repository: NetworkRepository,
    private val request: AuthRequest
) {
    operator fun invoke(): Flow<Result<Any>> = flow {
        try {
            val response = repository.remoteDataSource.signUpWithGoogle(request)
            emit(Result.Success(response))
        } catch (e: ApiException) {
            // API errors keep their own type; any other exception is printed and then mapped by
            // ErrorMapper.
            emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(ErrorMapper.toAppError(e)))
        }
    }
}

/*
 * Runs a phone-number sign-up request as a cold Flow. Each collection sends the request again and
 * emits one Result with the response or an error.
 */
package app.network3

import app.model.AuthRequest
import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import text.ApiException

class SignUpWithPhoneNumberFlow(
    private val repository: NetworkRepository,
    private val request: AuthRequest
) {
    operator fun invoke(): Flow<Result<Any>> = flow {
        try {
            val response = repository.remoteDataSource.signUpWithPhoneNumber(request)
            emit(Result.Success(response))
        } catch (e: ApiException) {
            // ApiException is emitted unmapped, while other exceptions go through ErrorMapper.
            emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(ErrorMapper.toAppError(e)))
        }
    }
}

/*
 * Runs a Facebook sign-up request as a cold Flow that emits one Result per collection, so
 * collecting it twice sends the request twice.
 */
package app.network3

import app.model.AuthRequest
import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import text.ApiException

class SignUpWithFacebookFlow(
    private val repository: NetworkRepository,
    private val request: AuthRequest
) {
    operator fun invoke(): Flow<Result<Any>> = flow {
        try {
            val response = repository.remoteDataSource.signUpWithFacebook(request)
            emit(Result.Success(response))
        } catch (e: ApiException) {
            // ApiException is emitted unmapped; other exceptions are printed and then mapped.
            emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(ErrorMapper.toAppError(e)))
        }
    }
}

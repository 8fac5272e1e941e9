/*
 * Runs a Facebook login with the given AuthRequest as a cold flow. Collecting it calls the remote
 * data source and emits the outcome as a Result.
 */
package app.network3

import app.model.AuthRequest
import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

class LoginWithFacebookFlow(private val repository: NetworkRepository, private val loginRequest: AuthRequest) {
    operator fun invoke() = flow {
        try {
            val result = repository.remoteDataSource.loginWithFacebook(loginRequest)
            emit(Result.Success(result))
        } catch(e: ApiException) {
            emit(Result.Error(e))
        } catch (e: Exception) {
            // Failures that are not ApiException are printed before mapping.
            e.printStackTrace()
            emit(Result.Error(ErrorMapper.toAppError(e)))
        }
    }
}

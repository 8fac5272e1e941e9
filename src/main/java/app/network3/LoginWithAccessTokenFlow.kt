/*
 * Runs a login with the stored access token as a cold flow, emitting a success Result with the
 * response or an error Result.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

class LoginWithAccessTokenFlow(private val repository: NetworkRepository, private val accessToken: String) {
    operator fun invoke() = flow {
        try {
            val result = repository.remoteDataSource.loginWithAccessToken(accessToken)
            emit(Result.Success(result))
        } catch(e: ApiException) {
            emit(Result.Error(e))
        } catch (e: Exception) {
            // Other failures are printed, then mapped to an app error.
            e.printStackTrace()
            emit(Result.Error(ErrorMapper.toAppError(e)))
        }
    }
}

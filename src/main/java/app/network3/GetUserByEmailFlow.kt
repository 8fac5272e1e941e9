/*
 * Looks up a user by email when collected. It emits Success with the remote result, or Error on
 * failure.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

fun NetworkRepository.getUserByEmail(email: String) = flow {
    try {
        emit(Result.Success(remoteDataSource.getUserByEmail(email)))
    } catch (e: ApiException) {
        emit(Result.Error(e))
    } catch (e: Exception) {
        // Other exceptions get a stack trace printed before mapping.
        e.printStackTrace()
        emit(
            Result.Error(
                ErrorMapper.toAppError(e)
            )
        )
    }
}

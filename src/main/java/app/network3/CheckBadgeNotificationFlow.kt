/*
 * Checks a user's badge notification through the remote source. It emits Success with the result,
 * or Error when the call fails.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

fun NetworkRepository.checkBadgeNotification(userId: String) = flow {
    try {
        emit(Result.Success(remoteDataSource.checkBadgeNotification(userId)))
    } catch (e: ApiException) {
        // An ApiException is forwarded unchanged, without going through the mapper.
        emit(Result.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(
            Result.Error(
                ErrorMapper.toAppError(e)
            )
        )
    }
}

/*
 * Looks up a user by phone number, and each collection repeats the remote request.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

fun NetworkRepository.getUserByPhone(phone: String) = flow {
    try {
        emit(Result.Success(remoteDataSource.getUserByPhone(phone)))
    } catch (e: ApiException) {
        // API errors keep their own type, while any other exception goes through ErrorMapper.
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

/*
 * Sends an AuthRequest to update the phone number remotely, and wraps the outcome in Result inside
 * a cold flow.
 */
package app.network3

import app.model.AuthRequest
import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

fun NetworkRepository.updatePhoneNumber(update: AuthRequest) = flow {
    try {
        emit(Result.Success(remoteDataSource.updatePhoneNumber(update)))
    } catch (e: ApiException) {
        // The ApiException itself becomes the Error payload, with no mapping.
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

/*
 * Sends the isNew update for the given contact id to the remote source. It emits Success with the
 * response, or Error on failure.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

fun NetworkRepository.updateIsNewForContact(contactId: String) = flow {
    try {
        emit(Result.Success(remoteDataSource.updateIsNewForContact(contactId)))
    } catch (e: ApiException) {
        emit(Result.Error(e))
    } catch (e: Exception) {
        // Unexpected exceptions are logged before they are mapped.
        e.printStackTrace()
        emit(
            Result.Error(
                ErrorMapper.toAppError(e)
            )
        )
    }
}

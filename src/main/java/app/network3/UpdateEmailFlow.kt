/*
 * Submits an email change with an OTPRequest when the flow is collected, and emits one Result: the
 * response on success, otherwise an Error.
 */
package app.network3

import app.card.request.OTPRequest
import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

fun UpdateEmailFlow(
    repository: NetworkRepository,
    request: OTPRequest

) = flow {
    try {
        // Nothing runs until collection, and collecting the flow twice sends the request twice.
        val result = repository.remoteDataSource.updateEmail(request)
        emit(Result.Success(result))
    } catch (e: ApiException) {
        emit(Result.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(Result.Error(ErrorMapper.toAppError(e)))
    }
}

/*
 * Wraps one remote card profile check for the stored uri in a cold flow. Each time the flow is
 * collected, it makes the call and emits the outcome as a success or error Result.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

class CheckCardProfileFlow(private val repository: NetworkRepository, private val uri: String) {
    operator fun invoke() = flow {
        try {
            val result = repository.remoteDataSource.checkCardProfile(uri, "uri")
            emit(Result.Success(result))
        } catch(e: ApiException) {
            emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(ErrorMapper.toAppError(e)))
        }
    }
}

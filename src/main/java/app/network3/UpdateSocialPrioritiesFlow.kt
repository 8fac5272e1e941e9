/*
 * Sends the given social priorities update to the remote data source inside a cold flow, emitting
 * the response as a success Result or the failure as an error Result.
 */
package app.network3

import app.card.request.SocialPrioritiesRequest
import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

class UpdateSocialPrioritiesFlow(private val repository: NetworkRepository, private val priorities: SocialPrioritiesRequest) {
    operator fun invoke() = flow {
        try {
            val result = repository.remoteDataSource.updateSocialPriorities(priorities)
            emit(Result.Success(result))
        } catch(e: ApiException) {
            // ApiException is emitted unchanged.
            emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(ErrorMapper.toAppError(e)))
        }
    }
}

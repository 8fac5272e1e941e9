/*
 * Fetches social icon recommendations as a cold Flow that emits one Result. The success payload is
 * typed Any, so collectors must cast it themselves.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import text.ApiException

class SocialIconsRecommendFlow(
    private val repository: NetworkRepository
) {
    operator fun invoke(): Flow<Result<Any>> = flow {
        try {
            val response = repository.remoteDataSource.getSocialIconsRecommend()
            emit(Result.Success(response))
        } catch (e: ApiException) {
            emit(Result.Error(e))
        } catch (e: Exception) {
            // Unexpected exceptions are printed before they are mapped to an app error.
            e.printStackTrace()
            emit(Result.Error(ErrorMapper.toAppError(e)))
        }
    }
}

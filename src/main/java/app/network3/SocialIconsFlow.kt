/*
 * Loads the social icon list as a cold Flow. Each collection fetches again and emits one Result
 * holding either the list or an error.
 */
package app.network3

import app.model.SocialIcon
import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import text.ApiException

class SocialIconsFlow(
    private val repository: NetworkRepository
) {
    operator fun invoke(): Flow<Result<List<SocialIcon>>> = flow {
        try {
            val response = repository.remoteDataSource.getSocialIcons()
            emit(Result.Success(response))
        } catch (e: ApiException) {
            // API errors keep their type; anything else goes through ErrorMapper.
            emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(ErrorMapper.toAppError(e)))
        }
    }
}

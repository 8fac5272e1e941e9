/*
 * Turns an index call on the remote data source, for the given content string, into a cold flow
 * that emits a success or error Result each time it is collected.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

class IndexCardContentFlow(private val repository: NetworkRepository, private val content: String) {
    operator fun invoke() = flow {
        try {
            val result = repository.remoteDataSource.indexCardContent(content)
            emit(Result.Success(result))
        } catch(e: ApiException) {
            emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(ErrorMapper.toAppError(e)))
        }
    }
}

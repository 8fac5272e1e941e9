/*
 * Fetches the themes through the repository's remote source when the flow is collected, and emits
 * a single Result.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

fun GetThemesFlow(
    repository: NetworkRepository

) = flow {
    try {
        val result = repository.remoteDataSource.getThemes()
        emit(Result.Success(result))
    } catch (e: ApiException) {
        // API failures pass through unmapped; any other exception is logged and converted by
        // ErrorMapper.
        emit(Result.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(Result.Error(ErrorMapper.toAppError(e)))
    }
}

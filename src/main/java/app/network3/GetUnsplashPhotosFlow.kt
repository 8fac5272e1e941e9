/*
 * Loads one page of Unsplash photos for a search query as a cold flow that emits one Success or
 * Error result per collection.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

fun GetUnsplashPhotosFlow(
    repository: NetworkRepository,
    query: String,
    page: Int
) = flow {
    try {
        val result = repository.remoteDataSource.getUnsplashPhotos(query, page)
        emit(Result.Success(result))
    } catch (e: ApiException) {
        emit(Result.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(Result.Error(ErrorMapper.toAppError(e)))
    }
}

/*
 * Searches Unsplash photos through the remote data source using query, page size and keyword, and
 * emits the outcome to the collector as a Result.
 */
package app.network3

import app.ui.util.Result
import app.ui.util.toAppError
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

internal class SearchUnsplashPhotosSafeFlow(
    private val repository: NetworkRepository,
    private val query: String,
    private val pageSize: Int,
    private val keyword: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        try {
            // The arguments are forwarded in constructor order: query, pageSize, keyword.
            val result = repository.remoteDataSource.searchUnsplashPhotos(query, pageSize, keyword)
            collector.emit(Result.Success(result))
        } catch (e: ApiException) {
            collector.emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.Error(e.toAppError()))
        }
    }
}

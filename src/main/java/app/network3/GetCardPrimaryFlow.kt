/*
 * Fetches the primary card for cardId from the repository's remote data source and emits one
 * Result into the caller's collector.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

class GetCardPrimaryFlow(
    private val repository: NetworkRepository,
    private val cardId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<CardPrimaryResponse>>) {
        try {
            collector.emit(Result.Success(repository.remoteDataSource.getCardPrimary(cardId)))
        } catch (e: ApiException) {
            collector.emit(Result.Error(e))
        } catch (e: Exception) {
            // Any other Exception is printed, then mapped by ErrorMapper.toAppError, while an
            // ApiException is emitted as it is.
            e.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toAppError(e)))
        }
    }
}

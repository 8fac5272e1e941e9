/*
 * Asks the remote data source to duplicate a card by id and emits the returned value wrapped in
 * Result.Success, or an error Result when the call fails.
 */
package app.network3

import app.ui.util.Result
import app.ui.util.toAppError
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

internal class DuplicateCardSafeFlow(
    private val repository: NetworkRepository,
    private val cardId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        try {
            val result = repository.remoteDataSource.duplicateCard(cardId)
            collector.emit(Result.Success(result))
        } catch (e: ApiException) {
            collector.emit(Result.Error(e))
        } catch (e: Exception) {
            // Other exceptions are printed, then mapped with toAppError before they are emitted.
            e.printStackTrace()
            collector.emit(Result.Error(e.toAppError()))
        }
    }
}

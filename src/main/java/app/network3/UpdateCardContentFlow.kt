/*
 * Sends new content for one card to the remote source and emits a Result into the collector:
 * Success with the call's result, an ApiException unchanged, or any other exception printed and
 * converted by toAppError.
 */
package app.network3

import app.model.CardContent
import app.ui.util.Result
import app.ui.util.toAppError
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

/**
 * Card id and content are fixed at construction, so each collect call sends the same update again.
 */
class UpdateCardContentFlow(
    private val repository: NetworkRepository,
    private val cardId: String,
    private val contentRequest: CardContent
) {

    suspend fun collect(collector: FlowCollector<Result<Unit>>) {
        try {
            val response = repository.remoteDataSource.updateCardContent(cardId, contentRequest)
            collector.emit(Result.Success(response))

        } catch (e: ApiException) {
            collector.emit(Result.Error(e))

        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.Error(e.toAppError()))
        }
    }
}

/*
 * Sends a card's social-icon update when the flow is collected, and emits the response as a single
 * Result.
 */
package app.network3

import app.card.request.CardSocialIconRequest
import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

fun UpdateCardSocialIconFlow(
    repository: NetworkRepository,
    cardId: String,
    request: CardSocialIconRequest

) = flow {
    try {
        val response = repository.remoteDataSource.updateCardSocialIcon(cardId, request)
        emit(Result.Success(response))
    } catch (e: ApiException) {
        // This branch comes before the general Exception branch, so an ApiException reaches the
        // collector as it is rather than through ErrorMapper.
        emit(Result.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(Result.Error(ErrorMapper.toAppError(e)))
    }
}

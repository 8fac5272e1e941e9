/*
 * Wraps the request that adds one card to Google Wallet in a cold flow that emits exactly one
 * Result: Success with the response, or Error.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

fun AddCardToGoogleWalletFlow(
    repository: NetworkRepository,
    cardId: String
) = flow {
    try {
        val result = repository.remoteDataSource.addCardToGoogleWallet(cardId)
        emit(Result.Success(result))
    } catch (e: ApiException) {
        emit(Result.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(Result.Error(ErrorMapper.toAppError(e)))
    }
}

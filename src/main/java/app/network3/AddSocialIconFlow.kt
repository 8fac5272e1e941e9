/*
 * Exposes adding a card social icon as a cold flow, so the remote call runs again each time the
 * flow is collected.
 */
package app.network3

import app.card.request.CardSocialIconRequest
import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

fun NetworkRepository.addSocialIcon(icon: CardSocialIconRequest) = flow {
    try {
        emit(Result.Success(remoteDataSource.addSocialIcon(icon)))
    } catch (e: ApiException) {
        emit(Result.Error(e))
    } catch (e: Exception) {
        // Failures other than ApiException are logged, then converted into an app error.
        e.printStackTrace()
        emit(
            Result.Error(
                ErrorMapper.toAppError(e)
            )
        )
    }
}

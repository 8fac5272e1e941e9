/*
 * Wraps the creation of card content from the given CardContent in a cold flow. Nothing runs until
 * the flow is collected, and each collection calls the remote data source again.
 */
package app.network3

import app.model.CardContent
import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

class CreateCardContentFlow(private val repository: NetworkRepository, private val cardRequest: CardContent) {
    operator fun invoke() = flow {
        try {
            val result = repository.remoteDataSource.createCardContent(cardRequest)
            emit(Result.Success(result))
        } catch(e: ApiException) {
            // API errors are passed on without mapping.
            emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(ErrorMapper.toAppError(e)))
        }
    }
}

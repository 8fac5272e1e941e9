/*
 * Asks the remote data source to make cardId primary and reports the outcome as one Result.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

class SetCardPrimaryFlow(
    private val repository: NetworkRepository,
    private val cardId: String
) {

    suspend operator fun invoke(collector: FlowCollector<Result<Void?>>) {

        try {
            // Success carries whatever setCardPrimary returns, typed Void?, so its value can only
            // be null.
            collector.emit(Result.Success(repository.remoteDataSource.setCardPrimary(cardId)))
        }catch (e: ApiException){
            collector.emit(Result.Error(e))
        }catch (e: Exception){
           e.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toAppError(e)))

        }
    }
}

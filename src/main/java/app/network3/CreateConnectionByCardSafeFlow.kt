/*
 * Creates a connection from a card id and secret via the remote data source and hands the outcome
 * to the collector as Result.Success or Result.Error.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

class CreateConnectionByCardSafeFlow(
    private val repository: NetworkRepository,
    private val cardId: String,
    private val cardSecret: String
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Any>>
    ) {
        try {
            val result = repository.remoteDataSource.createConnectionByCard(cardId,cardSecret)
            collector.emit(Result.Success(result))
        } catch (e: ApiException) {
            // API failures go out unchanged; other exceptions are logged and converted first.
            collector.emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            val error = ErrorMapper.toAppError(e) // Konversi error umum
            collector.emit(Result.Error(error))
        }
    }
}

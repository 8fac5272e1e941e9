/*
 * Asks the remote data source to delete the account and emits its result into the collector,
 * turning API and other exceptions into Result.Error.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

class DeleteAccountSafeFlow(
    private val repository: NetworkRepository
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Any>>
    ){
        try {
            val result = repository.remoteDataSource.deleteAccount()
            collector.emit(Result.Success(result))
        } catch (e: ApiException) {
            // ApiException is emitted as caught, without mapping.
            collector.emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            val error = ErrorMapper.toAppError(e)
            collector.emit(Result.Error(error))
        }
    }
}

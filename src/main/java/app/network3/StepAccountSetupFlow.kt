/*
 * Fetches the account setup step from the remote source and emits a Result into the collector. It
 * emits Success with the response, passes an ApiException unchanged, or prints any other exception
 * and maps it through toAppError.
 */
package app.network3

import app.ui.util.Result
import app.ui.util.toAppError
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

class StepAccountSetupFlow(
    private val repository: NetworkRepository
) {

    suspend fun collect(collector: FlowCollector<Result<StepAccountSetupResponse>>) {
        try {
            val response = repository.remoteDataSource.getStepAccountSetup()
            collector.emit(Result.Success(response))

        } catch (e: ApiException) {
            collector.emit(Result.Error(e))

        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.Error(e.toAppError()))
        }
    }
}

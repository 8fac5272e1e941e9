/*
 * Submits account-setup step data to the remote data source and emits a single Result with the
 * server's response or the error.
 */
package app.network3

import app.model.StepAccountData
import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

class SetStepAccountSetupFlow(
    private val repository: NetworkRepository,
    private val stepAccountSetup: StepAccountData
)
{
    suspend operator fun invoke(collector: FlowCollector<Result<StepAccountResponse?>>){


       try {
           // The response type is nullable, so a Success may carry null.
           collector.emit(Result.Success(repository.remoteDataSource.setStepAccountSetup(stepAccountSetup)))
       }catch (e: ApiException){
           collector.emit(Result.Error(e))
       }catch (e: Exception){
           e.printStackTrace()
           collector.emit(Result.Error(ErrorMapper.toAppError(e)))
       }
    }
}

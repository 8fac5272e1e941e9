/*
 * Loads the font list remotely and emits one Result: Success with the data, or Error if anything
 * throws.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.FlowCollector
import text.ApiException

class GetFontsFlow(
    private val repository: NetworkRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<FontsResponse>>){

       try {
           // A throwing fetch skips the Success emit, so the collector gets only the Error.
           val data = repository.remoteDataSource.getFonts()
           collector.emit(Result.Success(data))
       }catch (e: ApiException){
           collector.emit(Result.Error(e))
       }catch (e: Exception){
           e.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toAppError(e)))
       }

    }
}

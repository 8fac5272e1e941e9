/*
 * Fetches one page of a card's notifications as a cold Flow. Each collection repeats the request
 * and emits one Result: Success with the response, or Error.
 */
package app.network3

import app.model.AppNotification
import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import data.network.response.BaseResponse
import text.ApiException

class NotificationListByCardFlow(
    private val repository: NetworkRepository,
    private val cardId: String,
    private val sort: String,
    private val page: Int,
    private val pageSize: Int,
    private val unreadOnly: Boolean?
) {
    operator fun invoke(): Flow<Result<BaseResponse<List<AppNotification>>>> = flow {
        try {
            // All arguments pass through unchanged, including a null unreadOnly. Paging values are
            // not checked here.
            val response = repository.remoteDataSource.getNotificationListByCard(cardId,sort,page,pageSize,unreadOnly)
            emit(Result.Success(response))
        } catch (e: ApiException) {
            // ApiException is caught first, so it reaches the collector as is, without mapping.
            emit(Result.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Error(ErrorMapper.toAppError(e)))
        }
    }
}

/*
 * Sends a card content priority update through the remote source inside a cold flow, turning the
 * response or any failure into an emitted Result.
 */
package app.network3

import app.card.request.ContentPrioritiesRequest
import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

/**
 * 设置卡片内容优先级的 Flow 包装
 * 
 * 返回 Result.Success 响应体或 Result.Error
 * 
 * @param repository 网络仓库
 * @param priorities 卡片内容优先级设置
 */
fun setCardContentPrioritiesFlow(repository: NetworkRepository, priorities: ContentPrioritiesRequest) = flow {
    try {
        val response = repository.remoteDataSource.setCardContentPriorities(priorities)
        emit(Result.Success(response))
    } catch (e: ApiException) {
        emit(Result.Error(e))
    } catch (e: Exception) {
        // Any other exception is printed, then mapped by ErrorMapper before being emitted.
        e.printStackTrace()
        emit(Result.Error(ErrorMapper.toAppError(e)))
    }
}

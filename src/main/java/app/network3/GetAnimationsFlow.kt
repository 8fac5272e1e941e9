/*
 * Wraps the animation list request in a cold flow; each collection repeats the call and emits a
 * Result instead of throwing.
 */
package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

/**
 * 获取动画列表的 Flow 包装
 * 
 * 返回 Result.Success 响应体或 Result.Error
 * 
 * @param repository 网络仓库
 */
fun getAnimationsFlow(repository: NetworkRepository) = flow {
    try {
        val response = repository.remoteDataSource.getAnimations()
        emit(Result.Success(response))
    } catch (e: ApiException) {
        // ApiException is caught first and passed through unmapped.
        emit(Result.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(Result.Error(ErrorMapper.toAppError(e)))
    }
}

package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

/**
 * 获取卡片内容的 Flow 包装
 * 
 * 返回 Result.Success 响应体或 Result.Error
 * 
 * @param repository 网络仓库
 * @param cardId 卡片 ID
 * @param index 卡片索引
 * @param language 语言
 */
fun getCardContentFlow(repository: NetworkRepository, cardId: Int, index: Int?, language: String) = flow {
    try {
        // A null index is passed through unchanged. cardId and language are not checked here, so
        // the remote data source receives them as given.
        val response = repository.remoteDataSource.getCardContent(cardId, index, language)
        emit(Result.Success(response))
    } catch (e: ApiException) {
        emit(Result.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(Result.Error(ErrorMapper.toAppError(e)))
    }
}

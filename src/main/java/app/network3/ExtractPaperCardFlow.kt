package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

/**
 * 提取纸质卡片的 Flow 包装
 * 
 * 返回 Result.Success 响应体或 Result.Error
 * 
 * @param repository 网络仓库
 * @param paperCard 纸质卡片号
 */
fun extractPaperCardFlow(repository: NetworkRepository, paperCard: String) = flow {
    // The flow is cold: the request runs on every collection, and only then, not when this
    // function is called.
    try {
        val response = repository.remoteDataSource.extractPaperCard(paperCard)
        emit(Result.Success(response))
    } catch (e: ApiException) {
        emit(Result.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(Result.Error(ErrorMapper.toAppError(e)))
    }
}

package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

/**
 * 根据邮箱搜索用户的 Flow 包装
 * 
 * 返回 Result.Success 响应体或 Result.Error
 * 
 * @param repository 网络仓库
 * @param email 用户邮箱
 */
fun searchUserByEmailFlow(repository: NetworkRepository, email: String) = flow {
    try {
        val response = repository.remoteDataSource.searchUserByEmail(email)
        emit(Result.Success(response))
    } catch (e: ApiException) {
        // ApiException is emitted unchanged. Every other exception is printed and mapped through
        // ErrorMapper, so the flow always emits exactly one Result.
        emit(Result.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(Result.Error(ErrorMapper.toAppError(e)))
    }
}

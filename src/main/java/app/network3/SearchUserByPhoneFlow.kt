package app.network3

import app.ui.util.ErrorMapper
import app.ui.util.Result
import kotlinx.coroutines.flow.flow
import text.ApiException

/**
 * 根据手机号搜索用户的 Flow 包装
 * 
 * 返回 Result.Success 响应体或 Result.Error
 * 
 * @param repository 网络仓库
 * @param phone 用户手机号
 */
fun searchUserByPhoneFlow(repository: NetworkRepository, phone: String) = flow {
    try {
        val response = repository.remoteDataSource.searchUserByPhone(phone)
        emit(Result.Success(response))
    } catch (e: ApiException) {
        emit(Result.Error(e))
    } catch (e: Exception) {
        // Any other failure is printed and then turned into an app error, so collectors see a
        // Result instead of an exception.
        e.printStackTrace()
        emit(Result.Error(ErrorMapper.toAppError(e)))
    }
}

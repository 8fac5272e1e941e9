package app.network3

import app.card.request.CardRequest
import app.card.request.LoginRequest
import app.card.request.OtpRequest
import app.fragment.BaseRepository
import app.model.Card
import app.model.ConnectionData
import app.model.InsightSummaryData
import app.model.User
import app.remote.RemoteDataSource
import app.ui.util.ErrorMapper
import app.ui.util.Result
import data.network.response.BaseResponse
import data.network.response.OTPResponse
import data.network.response.UploadResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import text.ApiException

/**
 * Each method wraps one RemoteDataSource call in a flow that emits exactly one Result: Success
 * holding the raw response, or Error. Throwables that are not Exceptions are not caught and reach
 * the collector.
 */
class NetworkRepository(val remoteDataSource: RemoteDataSource): BaseRepository() {

    fun getUser(
    ): Flow<Result<BaseResponse<User>>> {
        // Nothing is requested until the flow is collected, and every new collection sends the
        // request again.
        return flow {
            // An ApiException is emitted as it is and bypasses ErrorMapper. Any other Exception is
            // logged and mapped. The ApiException clause comes first so the broader clause does
            // not take it.
            try {
                val response = remoteDataSource.getUser()
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: Exception) {
                // Only exceptions that need mapping get a stack trace. An ApiException is emitted
                // without logging.
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

    fun login(
        email: String
    ): Flow<Result<ResponseBody>> {
        return flow {
            try {
                // The response is an OkHttp ResponseBody rather than a parsed BaseResponse. Its
                // content can be read only once, so whichever collector reads it consumes it.
                val response = remoteDataSource.login(LoginRequest(email))
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

    // Phương thức cập nhật thẻ
    fun updateCard(
        cardId: String,
        card: CardRequest
    ): Flow<Result<BaseResponse<Card>>> {
        return flow {
            try {
                val response = remoteDataSource.updateCard(cardId, card)
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

    // API Upload
    fun upload(
        file: MultipartBody.Part
    ): Flow<Result<BaseResponse<UploadResponse>>> {
        return flow {
            try {
                val response = remoteDataSource.upload(file)
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

    fun verifyOTP(
        email: String, otp: String
    ): Flow<Result<BaseResponse<OTPResponse>>> {
        return flow {
            try {
                // Named arguments keep email and the code from being swapped, since both are
                // Strings.
                val response = remoteDataSource.verifyOtp(OtpRequest(
                    email = email,
                    code = otp
                ))
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

    fun createCard(
        card: CardRequest
    ): Flow<Result<BaseResponse<Card>>> {
        return flow {
            try {
                val response = remoteDataSource.createCard(card)
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

    fun getCardDetail(
        cardId: String,
        userId: String
    ): Flow<Result<BaseResponse<Card>>> {
        return flow {
            try {
                val response = remoteDataSource.getCardDetail(cardId, userId)
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

    fun getCardsBelongUser(
        userId: String
    ): Flow<Result<BaseResponse<List<Card>>>> {
        return flow {
            try {
                val response = remoteDataSource.getCardsBelongUser(userId)
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

    fun getConnection(
        contactId: String
    ): Flow<Result<BaseResponse<ConnectionData>>> {
        return flow {
            try {
                val response = remoteDataSource.getConnection(contactId)
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

    fun getInsightCard(
        cardId: String,
        startDate: String,
        endDate: String
    ): Flow<Result<BaseResponse<InsightSummaryData>>> {
        return flow {
            try {
                val response = remoteDataSource.getInsightCard(cardId, startDate, endDate)
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

    /**
     * isRead may be null and is passed on unchanged. page and pageSize are sent as given, with no
     * range check here. The result type is Flow<*>, so callers must cast each emitted Result
     * themselves.
     */
    fun getCardsPaged(cardId: String, page: Int, pageSize: Int, isRead: Boolean?): Flow<*> {
        // Newest first
        val sort = "-createdAt"
        return flow {
            try {
                val response = remoteDataSource.getNotificationByCard(cardId, sort, page, pageSize, isRead)
                emit(Result.Success(response))
            } catch (e: ApiException) {
                emit(Result.Error(e))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Error(ErrorMapper.toAppError(e)))
            }
        }
    }

}

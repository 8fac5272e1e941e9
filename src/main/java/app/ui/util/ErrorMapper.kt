/*
 * Converts network failures into ApiException values for the UI. Thrown exceptions map by their
 * type onto fixed error types. An unsuccessful Retrofit response becomes a ServerError that
 * carries the HTTP status code and, when the error body parses as ErrorResponse JSON, the message
 * from that body. The ErrorMapper object only forwards to these two extension functions.
 */
package app.ui.util

import com.google.gson.Gson
import data.network.response.ErrorResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response
import text.ApiException

fun <T> Response<T>.toErrorResult(): ApiException.ErrorResult {
    return try {
        // A missing body becomes the text "null", which Gson parses to null, so the message falls
        // back to the unknown-error text.
        val error = errorBody()?.string().toString()
        ApiException.ErrorResult.ServerError(
            this.code().toString(),
            try {
                val errorResponse = Gson().fromJson(error, ErrorResponse::class.java)
                errorResponse?.error?.message ?: ApiException.ErrorType.UN_KNOW_EXCEPTION.message
            } catch (e: Exception) {
                ApiException.ErrorType.UN_KNOW_EXCEPTION.message
            }
        )
    } catch (e: Exception) {
        // Reached if reading the body itself throws; the status code is still kept.
        ApiException.ErrorResult.ServerError(
            this.code().toString(),
            ApiException.ErrorType.UN_KNOW_EXCEPTION.message
        )
    }
}

/**
 * Timeouts map to the time-out type, while unknown hosts and refused connections both map to the
 * no-internet type.
 */
fun Throwable.toAppError(): ApiException {
    var appError: ApiException? = null
    when (this) {
        is SocketTimeoutException -> {
            appError = ApiException.Failure(
                ApiException.ErrorType.REQUEST_TIME_OUT_EXCEPTION.message,
                ApiException.ErrorType.REQUEST_TIME_OUT_EXCEPTION.code
            )
        }
        is UnknownHostException -> {
            appError = ApiException.Failure(
                ApiException.ErrorType.NO_INTERNET_EXCEPTION.message,
                ApiException.ErrorType.NO_INTERNET_EXCEPTION.code
            )
        }
        is ConnectException -> {
            appError = ApiException.Failure(
                ApiException.ErrorType.NO_INTERNET_EXCEPTION.message,
                ApiException.ErrorType.NO_INTERNET_EXCEPTION.code
            )
        }
        else -> {
            // Any other throwable keeps its own message, and a null message becomes the text
            // "null".
            appError = ApiException.Failure(this.message.toString(), "1014")
        }
    }
    return appError
}

/**
 * The entry the repository flows use: a thrown exception or a failed response becomes the
 * ApiException the screens show.
 */
object ErrorMapper {
    fun toAppError(throwable: Throwable): ApiException = throwable.toAppError()

    fun fromException(throwable: Throwable): ApiException = throwable.toAppError()

    fun <T> fromResponse(response: Response<T>): ApiException = response.toErrorResult()
}

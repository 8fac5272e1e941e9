/*
 * Checks how ErrorMapper turns a failed call into an ApiException. It covers an HTTP error whose
 * JSON body holds an error message, a body that is not that JSON, and network exceptions passed to
 * toAppError or fromException. Each test reads only the resulting message and, for server errors,
 * the code.
 */
package app.ui.util

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import text.ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

// Every screen shows the message of the ApiException that ErrorMapper makes of a failed request.
class ErrorMapperTest {

    /**
     * Builds a Retrofit error response with the given status and a JSON-typed body; Response.error
     * rejects statuses below 400, so every caller passes an error status.
     */
    private fun failed(status: Int, body: String): Response<Any> =
        Response.error(status, body.toResponseBody("application/json".toMediaType()))

    @Test
    fun serverErrorBodyGivesTheServersMessageAndStatus() {
        // The body's error.message becomes the exception message, and the HTTP status 404 is
        // expected back as the string "404" in code.
        val error = ErrorMapper.fromResponse(failed(404, """{"success":"false","error":{"message":"Card not found"}}"""))
        assertTrue(error is ApiException.ErrorResult.ServerError)
        assertEquals("Card not found", error.message)
        assertEquals("404", (error as ApiException.ErrorResult.ServerError).code)
    }

    @Test
    fun unreadableBodyGivesTheUnknownError() {
        // An HTML body with status 502 cannot be read as the error JSON, so the generic
        // unknown-error message is expected and nothing is taken from the body.
        val error = ErrorMapper.fromResponse(failed(502, "<html>Bad gateway</html>"))
        assertEquals(ApiException.ErrorType.UN_KNOW_EXCEPTION.message, error.message)
    }

    @Test
    fun networkFailuresGiveTheirOwnErrors() {
        // A refused connection and an unresolved host both give the no-internet message, while a
        // timeout gives its own; the timeout check goes through fromException rather than
        // toAppError.
        val noInternet = ApiException.ErrorType.NO_INTERNET_EXCEPTION.message
        assertEquals(noInternet, ErrorMapper.toAppError(ConnectException("refused")).message)
        assertEquals(noInternet, ErrorMapper.toAppError(UnknownHostException("api")).message)
        assertEquals(
            ApiException.ErrorType.REQUEST_TIME_OUT_EXCEPTION.message,
            ErrorMapper.fromException(SocketTimeoutException("timeout")).message
        )
    }
}

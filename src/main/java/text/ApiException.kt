package text

/**
 * The error every request of the app ends in; screens show [message] as it is. The mapper in
 * app.ui.util builds the two kinds: [Failure] for a request that never got an answer, and
 * [ErrorResult] for an answer the server marked as failed.
 */
open class ApiException(
    override val message: String,
    cause: Throwable? = null
) : Exception(message, cause) {

    /**
     * Wraps any throwable; one without a message gets the unknown-error text.
     */
    constructor(cause: Throwable) : this(cause.message ?: ErrorType.UN_KNOW_EXCEPTION.message, cause)

    /**
     * The errors the app names itself. Code 1014 is left to other local failures, which keep
     * their own message.
     */
    enum class ErrorType(val message: String, val code: String) {
        UN_KNOW_EXCEPTION("Something went wrong. Please try again.", "1011"),
        REQUEST_TIME_OUT_EXCEPTION("The request timed out. Please try again.", "1012"),
        NO_INTERNET_EXCEPTION("No internet connection. Please check your network and try again.", "1013"),
    }

    /**
     * The request failed on this side (no network, timeout, ...).
     */
    class Failure(message: String, val code: String) : ApiException(message)

    /**
     * The server answered with an error status.
     */
    sealed class ErrorResult(message: String) : ApiException(message) {
        /**
         * [code] is the HTTP status; [message] the server's own text, or the unknown-error text
         * when the body can't be read.
         */
        class ServerError(val code: String, message: String) : ErrorResult(message)
    }
}

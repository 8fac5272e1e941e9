/*
 * Stand-in for the result app.tasks.DispatchTask (kind 0) completes a PendingRequest with: whether
 * it succeeded and its value or error.
 */
package app.tasks

class RequestResult(val value: Any?, val error: Throwable?) {
    val isSuccess: Boolean
        get() = error == null
}

/*
 * Outcome of a request: either a success value or an ApiException.
 */
package app.ui.util

import text.ApiException

sealed class Result<out T> {
    data class Error(val error: ApiException) : Result<Nothing>()
    data class Success<T>(val value: T) : Result<T>()
}

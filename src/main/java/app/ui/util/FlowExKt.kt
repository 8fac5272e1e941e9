package app.ui.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import text.ApiException

/**
 * Both run the side action, then pass every result downstream unchanged.
 */
fun <T> Flow<Result<T>>.onError(normalAction: suspend (ApiException) -> Unit): Flow<Result<T>> =
    flow { collect(OnErrorCollector(this, normalAction)) }

fun <T> Flow<Result<T>>.onSuccess(action: suspend (T) -> Unit): Flow<Result<T>> =
    flow { collect(OnSuccessCollector(this, action)) }

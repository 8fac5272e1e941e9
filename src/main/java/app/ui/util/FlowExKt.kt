package app.ui.util

import app.ui.sheet.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import text.ApiException

/**
 * Both run the side action, then pass every result downstream unchanged.
 */
fun <T> Flow<Result<T>>.onError(normalAction: suspend (ApiException) -> Unit): Flow<Result<T>> =
    flow { collect(OnErrorCollector(this, normalAction)) }

fun <T> Flow<Result<T>>.onSuccess(action: suspend (T) -> Unit): Flow<Result<T>> =
    flow { collect(OnSuccessCollector(this, action)) }

/**
 * Shows the screen's loading state while the request runs: [BaseViewModel.isLoading] is true from
 * the start of collection until the flow completes, fails or is cancelled.
 */
fun <T> Flow<T>.withLoading(viewModel: BaseViewModel): Flow<T> =
    onStart { viewModel.isLoading.postValue(true) }
        .onCompletion { viewModel.isLoading.postValue(false) }

/**
 * A request that throws instead of emitting reaches the screen as a [Result.Error] mapped by
 * [toAppError], and its loading state is cleared.
 */
fun <T> Flow<Result<T>>.withErrorHandling(viewModel: BaseViewModel): Flow<Result<T>> =
    catch { error ->
        viewModel.isLoading.postValue(false)
        emit(Result.Error(error.toAppError()))
    }

package com.lanvirix.android.snapcard.ui.card.change.edit.social

/**
 * The state of a request the one-icon editor shows: running, failed (with its cause) or done.
 * onLoading/onError run their block only in that state and return the state, so they chain.
 */
sealed class UiState {
    object Loading : UiState()
    data class Error(val error: Throwable?) : UiState()
    object Done : UiState()

    fun onLoading(block: () -> Unit): UiState {
        if (this is Loading) block()
        return this
    }

    fun onError(block: (Throwable?) -> Unit): UiState {
        if (this is Error) block(error)
        return this
    }
}

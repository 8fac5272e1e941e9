package com.lanvirix.android.snapcard.ui.scan

import app.ui.sheet.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.network3.AppPreferences
import app.network3.NetworkRepository
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.model.Card
import app.ui.util.Result
import app.ui.util.withErrorHandling
import data.network.response.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Hilt builds this through the injected constructor with both repositories. No members are
 * declared here but the scan screen's three requests below.
 */
@HiltViewModel
class ScanViewModel @Inject constructor(
    private val repository: NetworkRepository,
    private val localRepository: AppPreferences
) : BaseViewModel() {

    /**
     * Looks the signed-in user up and hands the username to [onResult]; null when the request
     * fails or the user has none.
     */
    fun getUsername(onResult: (String?) -> Unit) {
        repository.getUser()
            .withErrorHandling(this)
            .onEach { result -> onResult((result as? Result.Success)?.value?.data?.username) }
            .launchIn(viewModelScope)
    }

    /** The card whose link (uri) is the scanned username: GET cards/by/uri/{username}. */
    fun handleQRCode(username: String): Flow<Result<BaseResponse<Card>>> =
        repository.searchUserByUsername(username).withErrorHandling(this)

    /** The scanned card as the signed-in user sees it, with whether they are already connected. */
    fun getCardDetail(cardId: String): Flow<Result<BaseResponse<Card>>> =
        repository.getCardDetail(cardId, localRepository.getUserId()).withErrorHandling(this)
}

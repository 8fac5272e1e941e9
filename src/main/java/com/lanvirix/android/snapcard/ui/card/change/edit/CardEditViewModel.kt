package com.lanvirix.android.snapcard.ui.card.change.edit

import app.card.request.CardRequest
import app.card.request.PrioritiesRequest
import app.model.Card
import app.network3.AppPreferences
import app.network3.DeleteCardFlow
import app.network3.NetworkRepository
import app.network3.SetPrioritiesFlow
import app.ui.sheet.BaseViewModel
import app.ui.util.Result
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import data.network.response.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The card manager's requests: the user's cards, and renaming, creating, deleting and reordering
 * them. Each runs with this view model's loading state and error handling.
 */
class CardEditViewModel(
    private val networkRepository: NetworkRepository,
    private val localRepository: AppPreferences
) : BaseViewModel() {

    fun getCards(): Flow<Result<BaseResponse<List<Card>>>> =
        networkRepository.getCardsBelongUser(localRepository.getUserId())
            .withLoading(this).withErrorHandling(this)

    fun updateCard(cardId: String, card: CardRequest): Flow<Result<BaseResponse<Card>>> =
        networkRepository.updateCard(cardId, card).withLoading(this).withErrorHandling(this)

    /**
     * A new card takes the profile name the user gave at sign-up when the request has none.
     */
    fun createCard(card: CardRequest): Flow<Result<BaseResponse<Card>>> {
        if (card.profileName == null) {
            card.profileName = localRepository.sharedPreferences.getString("KEY_PROFILE_NAME", "")
        }
        return networkRepository.createCard(card).withLoading(this).withErrorHandling(this)
    }

    fun deleteCard(cardId: String): Flow<Result<Unit>> =
        flow { DeleteCardFlow(networkRepository, cardId).collect(this) }
            .withLoading(this).withErrorHandling(this)

    fun setCardPriority(request: PrioritiesRequest): Flow<Result<Void?>> =
        flow { SetPrioritiesFlow(networkRepository, request)(this) }
            .withLoading(this).withErrorHandling(this)
}

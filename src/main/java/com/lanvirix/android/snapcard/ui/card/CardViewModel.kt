package com.lanvirix.android.snapcard.ui.card

import app.ui.sheet.BaseViewModel
import app.ui.util.withLoading
import app.ui.util.withErrorHandling
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.network3.SetCardPrimaryFlow
import app.model.Card
import app.network3.AppPreferences
import app.network3.NetworkRepository
import app.card.request.CardRequest
import data.network.response.BaseResponse
import app.ui.util.Result

class CardViewModel(
    val networkRepository: NetworkRepository,
    val localRepository: AppPreferences
) : BaseViewModel() {

    fun shouldShowAccountSetup(): Boolean {
        // Returns false when the key has never been written.
        return localRepository.sharedPreferences.getBoolean("KEY_SHOW_ACCOUNT_SET_UP", false)
    }

    fun createCard(cardId: String, card: CardRequest): Flow<Result<BaseResponse<Card>>> {
        // Forwards to updateCard with the given cardId, with this view model's loading state and
        // error handling.
        return networkRepository.updateCard(
            cardId,
            card
        ).withLoading(this).withErrorHandling(this)
    }

    /** Makes this card the user's primary one (the card the Card tab opens on). */
    fun setCardPrimary(cardId: String): Flow<Result<Void?>> =
        flow { SetCardPrimaryFlow(networkRepository, cardId)(this) }
            .withLoading(this).withErrorHandling(this)
}

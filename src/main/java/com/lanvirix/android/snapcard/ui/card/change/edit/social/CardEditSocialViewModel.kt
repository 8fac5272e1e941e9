package com.lanvirix.android.snapcard.ui.card.change.edit.social

import app.card.request.CardSocialIconRequest
import app.model.SocialIcon
import androidx.lifecycle.MutableLiveData
import app.network3.AppPreferences
import app.network3.NetworkRepository
import app.network3.SearchIconSafeFlow
import app.network3.addSocialIcon
import app.ui.sheet.BaseViewModel
import app.ui.util.Result
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import data.network.response.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Both repositories are supplied by the caller; none are created here.
 */
class CardEditSocialViewModel(
	val networkRepository: NetworkRepository,
	private val localRepository: AppPreferences
) : BaseViewModel() {
	/** The social icon catalogue (GET socialIcons). */
	fun socialIcons() = networkRepository.getSocialIcons().withLoading(this).withErrorHandling(this)

	/** Icons whose name matches the pattern, e.g. "/insta/i" (GET socialIcons?name=). */
	@Suppress("UNCHECKED_CAST")
	fun searchIcon(name: String) =
		flow<Result<*>> { SearchIconSafeFlow(networkRepository, name)(this) } as Flow<Result<BaseResponse<List<SocialIcon>>>>

	/** Puts the icon on the card (POST cardSocialIcons). */
	fun add(request: CardSocialIconRequest) = networkRepository.addSocialIcon(request).withLoading(this).withErrorHandling(this)

	/** The save (editSocialProfileUiState) and delete (onCurrentPlatformUiState) of the icon being edited. */
	val editSocialProfileUiState = MutableLiveData<UiState>()
	val onCurrentPlatformUiState = MutableLiveData<UiState>()

	/** The card being edited, as its owner sees it (GET cards/{id}). */
	fun cardDetail(cardId: String) = networkRepository.getCardDetail(cardId, localRepository.getUserId())
}

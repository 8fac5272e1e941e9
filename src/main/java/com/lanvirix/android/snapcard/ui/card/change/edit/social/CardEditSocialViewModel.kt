package com.lanvirix.android.snapcard.ui.card.change.edit.social

import androidx.lifecycle.MutableLiveData
import app.network3.AppPreferences
import app.network3.NetworkRepository
import app.ui.sheet.BaseViewModel

/**
 * Both repositories are supplied by the caller; none are created here.
 */
class CardEditSocialViewModel(
	val networkRepository: NetworkRepository,
	private val localRepository: AppPreferences
) : BaseViewModel() {
	/** The save (editSocialProfileUiState) and delete (onCurrentPlatformUiState) of the icon being edited. */
	val editSocialProfileUiState = MutableLiveData<UiState>()
	val onCurrentPlatformUiState = MutableLiveData<UiState>()

	/** The card being edited, as its owner sees it (GET cards/{id}). */
	fun cardDetail(cardId: String) = networkRepository.getCardDetail(cardId, localRepository.getUserId())
}

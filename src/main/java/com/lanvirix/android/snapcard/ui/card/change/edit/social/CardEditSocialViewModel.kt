package com.lanvirix.android.snapcard.ui.card.change.edit.social

import app.network3.AppPreferences
import app.network3.NetworkRepository
import app.ui.sheet.BaseViewModel

/**
 * Both repositories are supplied by the caller; none are created here.
 */
class CardEditSocialViewModel(
	private val networkRepository: NetworkRepository,
	private val localRepository: AppPreferences
) : BaseViewModel() {
}

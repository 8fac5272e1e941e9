package com.lanvirix.android.snapcard.ui.card.share.custom

import app.card.request.CardRequest
import app.network3.AppPreferences
import app.network3.NetworkRepository
import app.ui.sheet.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CustomizeQrCodeViewModel @Inject constructor(
    val networkRepository: NetworkRepository,
    val localRepository: AppPreferences,
) : BaseViewModel() {
    /**
     * Null until something assigns the settings; readers must handle the unset case.
     */
    var qrSettings: CardRequest? = null
}

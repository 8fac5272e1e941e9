/*
 * Loads one card's details for editing: fetchCardEdit sends the given card id together with the
 * user id stored in AppPreferences, and wraps the repository flow so this view model reports
 * loading and errors.
 */
package com.lanvirix.android.snapcard.ui.setting.progress

import app.ui.sheet.BaseViewModel
import app.network3.AppPreferences
import app.network3.NetworkRepository
import app.ui.util.withErrorHandling
import app.ui.util.withLoading

class ProgressSetUpAccountViewModel(
    private val repository: NetworkRepository,
    private val localRepository: AppPreferences
) : BaseViewModel() {

    /**
     * The card the checklist's steps edit (GET cards/{id}).
     */
    fun fetchCardEdit(cardId: String) =
        repository.getCardDetail(cardId, localRepository.getUserId()).withLoading(this).withErrorHandling(this)
}

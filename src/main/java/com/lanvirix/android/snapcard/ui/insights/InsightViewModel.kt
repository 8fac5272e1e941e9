package com.lanvirix.android.snapcard.ui.insights

import app.network3.NetworkRepository
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import app.ui.sheet.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds no state of its own; only the injected repository.
 */
@HiltViewModel
class InsightViewModel @Inject constructor(val repository: NetworkRepository) : BaseViewModel() {

    /** A connected user's card (GET cards/{id}?connectedUser=), to show from a notification. */
    fun getCardDetail(cardId: String, userId: String) =
        repository.getCardDetail(cardId, userId).withLoading(this).withErrorHandling(this)

    /** Marks one notification read (PUT notifications/{id}). */
    fun markNotificationAsRead(notificationId: String) =
        repository.markNotificationAsRead(notificationId).withErrorHandling(this)
}

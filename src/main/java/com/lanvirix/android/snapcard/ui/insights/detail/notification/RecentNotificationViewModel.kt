package com.lanvirix.android.snapcard.ui.insights.detail.notification

import app.ui.sheet.BaseViewModel
import app.network3.NetworkRepository
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RecentNotificationViewModel : BaseViewModel {
    val repository: NetworkRepository

    /**
     * The BaseViewModel no-argument constructor is called implicitly here, which matches the
     * explicit super() in the sibling classes.
     */
    @Inject constructor(repository: NetworkRepository) {
        this.repository = repository
    }

    /** One page of the card's notifications, newest first (GET cards/{id}/notifications). */
    fun getRecentNotifications(cardId: String, page: Int) =
        repository.getNotifications(cardId, PAGE_SIZE, page, null).withLoading(this).withErrorHandling(this)

    /** The card a notification is about, as seen by the user who connected (GET cards/{id}). */
    fun getCardById(cardId: String, connectedUserId: String) =
        repository.getCardDetail(cardId, connectedUserId).withLoading(this).withErrorHandling(this)

    companion object {
        const val PAGE_SIZE = 20
    }
}

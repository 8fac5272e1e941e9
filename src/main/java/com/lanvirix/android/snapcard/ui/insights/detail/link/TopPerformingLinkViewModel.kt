package com.lanvirix.android.snapcard.ui.insights.detail.link

import app.ui.sheet.BaseViewModel
import app.network3.AppPreferences
import app.network3.NetworkRepository

/**
 * View model for the top-performing link detail; it holds the network repository it is built with.
 */
class TopPerformingLinkViewModel : BaseViewModel {
    val repository: NetworkRepository

    constructor(localRepository: AppPreferences, repository: NetworkRepository) : super() {
        this.repository = repository
    }
}

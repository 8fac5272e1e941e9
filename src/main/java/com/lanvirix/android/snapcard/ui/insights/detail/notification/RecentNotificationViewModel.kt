package com.lanvirix.android.snapcard.ui.insights.detail.notification

import app.ui.sheet.BaseViewModel
import app.network3.NetworkRepository

class RecentNotificationViewModel : BaseViewModel {
    val repository: NetworkRepository

    /**
     * The BaseViewModel no-argument constructor is called implicitly here, which matches the
     * explicit super() in the sibling classes.
     */
    constructor(repository: NetworkRepository) {
        this.repository = repository
    }
}

/*
 * Hilt-injected view model that keeps only the network repository it is given, exposed through a
 * public field for its screen to call directly.
 */
package com.lanvirix.android.snapcard.ui.insights.detail.link

import app.ui.sheet.BaseViewModel
import app.network3.AppPreferences
import app.network3.NetworkRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TopPerformingLinkViewModel : BaseViewModel {
    val repository: NetworkRepository

    @Inject constructor(localRepository: AppPreferences, repository: NetworkRepository) : super() {
        this.repository = repository
    }
}

/*
 * View model that only holds the network repository and app preferences passed to it and defines
 * no calls of its own.
 */
package com.lanvirix.android.snapcard.ui.network.add

import app.ui.sheet.BaseViewModel
import app.network3.AppPreferences
import app.network3.NetworkRepository

class AddConnectViewModel: BaseViewModel {
    val repository: NetworkRepository
    val localRepository:AppPreferences
    constructor(repository: NetworkRepository,localRepository: AppPreferences):super(){
        this.repository=repository
        this.localRepository=localRepository
    }
}

package com.lanvirix.android.snapcard.ui.main

import app.ui.sheet.BaseViewModel
import app.network3.AppPreferences
import app.network3.NetworkRepository

class MainViewModel: BaseViewModel {

    val repository: NetworkRepository
    val localRepository: AppPreferences
    /**
     * Preferences come first, then the network repository; AddConnectViewModel takes the same two
     * in reverse order.
     */
    constructor(localRepository: AppPreferences,repository: NetworkRepository): super(){
        this.localRepository=localRepository
        this.repository = repository
    }

}

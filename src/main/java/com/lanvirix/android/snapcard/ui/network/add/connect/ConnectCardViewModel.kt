package com.lanvirix.android.snapcard.ui.network.add.connect

import app.ui.sheet.BaseViewModel
import app.network3.NetworkRepository

/**
 * Holds only the network repository, with no preferences store, unlike AddConnectViewModel.
 */
class ConnectCardViewModel: BaseViewModel{

    val repository: NetworkRepository
    constructor(repository: NetworkRepository): super(){
        this.repository = repository
    }

}

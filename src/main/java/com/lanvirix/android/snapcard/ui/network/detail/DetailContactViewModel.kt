/*
 * View model that only keeps the network repository it is constructed with and defines no calls.
 */
package com.lanvirix.android.snapcard.ui.network.detail

import app.ui.sheet.BaseViewModel
import app.network3.NetworkRepository

class DetailContactViewModel: BaseViewModel{
    val repository: NetworkRepository
    constructor(repository: NetworkRepository): super(){
        this.repository=repository
    }
}

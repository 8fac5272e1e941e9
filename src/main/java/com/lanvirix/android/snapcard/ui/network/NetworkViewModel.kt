package com.lanvirix.android.snapcard.ui.network

import app.ui.sheet.BaseViewModel
import app.network3.AppPreferences
import app.network3.NetworkRepository
import app.ui.util.withLoading
import app.ui.util.withErrorHandling
import kotlinx.coroutines.flow.Flow
import app.model.ConnectionData
import data.network.response.BaseResponse
import app.ui.util.Result

class NetworkViewModel: BaseViewModel {

    val localRepository: AppPreferences
    val repository: NetworkRepository
    constructor(localRepository: AppPreferences, repository: NetworkRepository): super(){
        this.localRepository = localRepository
        this.repository = repository
    }

    /**
     * Returns one page of connections with this view model's loading state and error handling
     * applied; page, sort key and limit pass through unchanged.
     */
    fun loadContacts(page:Int, sortedBy:String, limit:Int) : Flow<Result<BaseResponse<List<ConnectionData>>>> {
        return repository.getListConnections(page,sortedBy,limit).withLoading(this).withErrorHandling(this)
    }
}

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

    val appPreferences: AppPreferences
    val repository: NetworkRepository
    constructor(localRepository: AppPreferences, repository: NetworkRepository): super(){
        this.appPreferences = localRepository
        this.repository = repository
    }

    /** One contact (GET contacts/{id}), to redraw its row. */
    fun fetchConnection(id: String) = repository.getConnection(id)

    /**
     * Returns one page of connections with this view model's loading state and error handling
     * applied; page, sort key and limit pass through unchanged.
     */
    fun loadContacts(page:Int, sortedBy:String, limit:Int) : Flow<Result<BaseResponse<List<ConnectionData>>>> {
        return repository.getListConnections(page,sortedBy,limit).withLoading(this).withErrorHandling(this)
    }
}

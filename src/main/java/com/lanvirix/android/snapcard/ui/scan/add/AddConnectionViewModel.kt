/*
 * A Hilt view model that sends a connection request through the network repository and gives back
 * the outcome as a flow of results.
 */
package com.lanvirix.android.snapcard.ui.scan.add

import app.ui.sheet.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.network3.NetworkRepository
import app.network3.CreateConnectionSafeFlow
import app.card.request.ConnectionRequest
import app.ui.util.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * The request is built and invoked inside the flow builder, so nothing runs until the returned
 * flow is collected, and it runs again for each new collector.
 */
@HiltViewModel
class AddConnectionViewModel @Inject constructor(val repository: NetworkRepository) :
    BaseViewModel() {

    /** POST contacts with the form's fields. */
    fun createConnection(request: ConnectionRequest): Flow<Result<Any>> =
        flow { CreateConnectionSafeFlow(repository, request)(this) }
}

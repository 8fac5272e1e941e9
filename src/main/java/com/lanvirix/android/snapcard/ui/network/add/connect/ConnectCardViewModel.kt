/*
 * View model that links a card to the user's active card. createConnectionByCardId builds a cold
 * flow, so nothing runs until it is collected; then CreateConnectionByCardSafeFlow runs with the
 * repository and both ids and emits Result values to the collector.
 */
package com.lanvirix.android.snapcard.ui.network.add.connect

import app.ui.sheet.BaseViewModel
import app.network3.NetworkRepository
import app.network3.CreateConnectionByCardSafeFlow
import app.ui.util.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConnectCardViewModel: BaseViewModel{

    val repository: NetworkRepository
    constructor(repository: NetworkRepository): super(){
        this.repository = repository
    }

    /** POST contacts (form card, userActiveCard): connects the shown card to my active card. */
    fun createConnectionByCardId(cardId: String, userActiveCard: String): Flow<Result<Any>> =
        flow { CreateConnectionByCardSafeFlow(repository, cardId, userActiveCard)(this) }

}

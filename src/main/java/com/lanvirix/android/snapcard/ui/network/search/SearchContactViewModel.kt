/*
 * View model for the contact search screen. It exposes the repository, which the activity queries
 * directly, and wraps two per-contact calls.
 */
package com.lanvirix.android.snapcard.ui.network.search

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.network3.NetworkRepository
import app.network3.DeleteConnectionSafeFlow
import app.network3.updateIsNewForContact
import app.ui.util.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.ui.sheet.BaseViewModel

@HiltViewModel
class SearchContactViewModel @Inject constructor(
   val repository: NetworkRepository,
) : BaseViewModel() {
    /** PUT contacts/{id} with isNew=false: the contact has been opened. */
    fun updateContactNewStatus(id: String) = repository.updateIsNewForContact(id)

    /** DELETE contacts/{id}. */
    fun deleteConnection(id: String): Flow<Result<*>> = flow { DeleteConnectionSafeFlow(repository, id)(this) }
}

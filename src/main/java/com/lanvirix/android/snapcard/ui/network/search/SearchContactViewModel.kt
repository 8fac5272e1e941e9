package com.lanvirix.android.snapcard.ui.network.search

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.network3.NetworkRepository
import app.ui.sheet.BaseViewModel

/**
 * The activity calls the repository directly and passes this ViewModel to the loading helpers.
 */
@HiltViewModel
class SearchContactViewModel @Inject constructor(
   val repository: NetworkRepository,
) : BaseViewModel()

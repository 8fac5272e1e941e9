package com.lanvirix.android.snapcard.ui.insights

import app.network3.NetworkRepository
import app.ui.sheet.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds no state of its own; only the injected repository.
 */
@HiltViewModel
class InsightViewModel @Inject constructor(val repository: NetworkRepository) : BaseViewModel()

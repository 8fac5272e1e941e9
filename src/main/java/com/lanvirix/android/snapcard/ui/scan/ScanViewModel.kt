package com.lanvirix.android.snapcard.ui.scan

import app.ui.sheet.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.network3.AppPreferences
import app.network3.NetworkRepository
import javax.inject.Inject

/**
 * Hilt builds this through the injected constructor with both repositories. No members are
 * declared here.
 */
@HiltViewModel
class ScanViewModel @Inject constructor(
    private val repository: NetworkRepository,
    private val localRepository: AppPreferences
) : BaseViewModel()

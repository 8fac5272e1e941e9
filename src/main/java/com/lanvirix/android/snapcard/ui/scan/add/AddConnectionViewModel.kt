package com.lanvirix.android.snapcard.ui.scan.add

import app.ui.sheet.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.network3.NetworkRepository
import javax.inject.Inject

/**
 * Hilt supplies the repository through the injected constructor. No members are declared here.
 */
@HiltViewModel
class AddConnectionViewModel @Inject constructor(val repository: NetworkRepository) :
    BaseViewModel()

/*
 * A view model that exposes a NetworkRepository and AppPreferences and adds no logic of its own.
 */
package com.lanvirix.android.snapcard.ui.scan.myqr

import app.network3.AppPreferences
import app.network3.NetworkRepository
import app.ui.sheet.BaseViewModel

class MyQRViewModel(val repository: NetworkRepository, val localRepository: AppPreferences) : BaseViewModel()

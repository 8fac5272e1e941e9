package com.lanvirix.android.snapcard.ui.setting

import app.network3.AppPreferences
import app.network3.NetworkRepository
import app.ui.sheet.BaseViewModel

/**
 * Parameter order puts preferences first, the reverse of MyQRViewModel's constructor.
 */
class SettingViewModel(private val localRepository: AppPreferences, private val repository: NetworkRepository) : BaseViewModel()

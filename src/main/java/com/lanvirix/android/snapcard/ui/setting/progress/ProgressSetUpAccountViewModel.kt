package com.lanvirix.android.snapcard.ui.setting.progress

import app.ui.sheet.BaseViewModel
import app.network3.AppPreferences
import app.network3.NetworkRepository

/**
 * Holds both repositories and adds no state or actions.
 */
class ProgressSetUpAccountViewModel(
    private val repository: NetworkRepository,
    private val localRepository: AppPreferences
) : BaseViewModel() {
}

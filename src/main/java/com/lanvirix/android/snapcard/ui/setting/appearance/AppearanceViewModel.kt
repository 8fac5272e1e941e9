/*
 * Exposes the saved app icon choice as an index in shared preferences, giving 0 when nothing is
 * saved.
 */
package com.lanvirix.android.snapcard.ui.setting.appearance

import app.ui.sheet.BaseViewModel
import app.network3.AppPreferences

class AppearanceViewModel(val localRepository: AppPreferences) :
    BaseViewModel() {

    val selectedIconIndex: Int
        get() {
            return localRepository.sharedPreferences.getInt("KEY_APP_ICON_SELECTED", 0)
        }
}

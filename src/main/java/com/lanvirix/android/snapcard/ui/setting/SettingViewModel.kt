/*
 * Wraps two account requests as cold flows. Nothing runs until a caller collects, and what the
 * wrapped flow emits goes straight to that collector. Collecting the same flow again reruns its
 * block and builds a new wrapped flow.
 */
package com.lanvirix.android.snapcard.ui.setting

import app.network3.AppPreferences
import app.network3.NetworkRepository
import app.ui.sheet.BaseViewModel
import app.network3.DeleteAccountSafeFlow
import app.network3.RemoveDeviceUserFlow
import kotlinx.coroutines.flow.flow

class SettingViewModel(val localRepository: AppPreferences, val repository: NetworkRepository) : BaseViewModel() {

    /** DELETE device-tokens/remove/{deviceId}: this device stops getting the account's pushes. */
    fun removeDeviceUser(deviceId: String) = flow { RemoveDeviceUserFlow(repository, deviceId).collect(this) }

    /** DELETE users/me/delete-account. */
    fun onDeleteAccountConfirmed() = flow { DeleteAccountSafeFlow(repository)(this) }
}

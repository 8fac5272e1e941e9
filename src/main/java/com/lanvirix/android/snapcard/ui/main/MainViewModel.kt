package com.lanvirix.android.snapcard.ui.main

import app.ui.sheet.BaseViewModel
import app.network3.AppPreferences
import app.network3.NetworkRepository
import app.network3.RegisterDeviceUserFlow
import app.network3.SetStepAccountSetupFlow
import app.network3.StepAccountSetupFlow
import app.model.StepAccountData
import kotlinx.coroutines.flow.flow

class MainViewModel: BaseViewModel {

    val repository: NetworkRepository
    val preferences: AppPreferences
    /**
     * Preferences come first, then the network repository; AddConnectViewModel takes the same two
     * in reverse order.
     */
    constructor(localRepository: AppPreferences,repository: NetworkRepository): super(){
        this.preferences=localRepository
        this.repository = repository
    }

    /** POST device-tokens: this device (its ANDROID_ID) and the FCM token it gets pushes on. */
    fun getRegisterDeviceId(deviceId: String, fcmToken: String) =
        flow { RegisterDeviceUserFlow(repository, deviceId, fcmToken).collect(this) }

    /** GET userMetadata: the account set-up steps and which of them are done. */
    fun callApiSetupAccount() = flow { StepAccountSetupFlow(repository).collect(this) }

    /** POST userMetadata: stores the set-up steps as marked. */
    fun setStepAccountSetup(accountData: StepAccountData) =
        flow { SetStepAccountSetupFlow(repository, accountData)(this) }
}

/*
 * Keeps the state shared by the auth screens. Tokens are stored through AppPreferences setters,
 * while the user id and the first-run flag are written straight into its shared preferences.
 */
package com.lanvirix.android.snapcard.ui.auth

import app.ui.sheet.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.util.withLoading
import app.ui.util.withErrorHandling
import javax.inject.Inject
import app.network3.AppPreferences
import app.network3.NetworkRepository

@HiltViewModel
class AuthViewModel
@Inject
constructor(
    val localRepository: AppPreferences,
    val networkRepository: NetworkRepository,
) : BaseViewModel() {
    fun saveAccessToken(token: String) {
        localRepository.setAccessToken(token)
    }

    fun saveRefreshToken(token: String) {
        localRepository.setRefreshToken(token)
    }

    fun saveUserId(userId: String) {
        val editor = localRepository.sharedPreferences.edit()
        editor.putString("KEY_USER_ID", userId)
        // commit writes synchronously on the calling thread, unlike apply.
        editor.commit()
    }

    fun clearFirstTimeFlag() {
        val editor = localRepository.sharedPreferences.edit()
        editor.putBoolean("KEY_FIRST_TIME_OPEN_APP", false)
        editor.commit()
    }

    // Held only in memory for the lifetime of this view model.
    var token: String = ""

    /** The SMS code typed on the phone OTP screen. */
    var code: String = ""

    // The user request is wrapped so that this view model tracks its loading state and its errors.
    fun observeAccount() =
        networkRepository
            .getUser()
            .withLoading(this)
            .withErrorHandling(this)
}

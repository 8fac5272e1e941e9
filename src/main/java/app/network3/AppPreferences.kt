package app.network3

import android.content.SharedPreferences
import app.model.ThemeMode

class AppPreferences(val sharedPreferences: SharedPreferences) {

    fun getAccessToken(): String {
        // An unset token reads as an empty string, never null.
        return sharedPreferences.getString(KEY_ACCESS_TOKEN, "") ?: ""
    }

    fun setAccessToken(token: String?) {
        // commit() writes synchronously, so the token is stored before this returns.
        val editor = sharedPreferences.edit()
        // A null token removes the key, so later reads give the empty default.
        editor.putString(KEY_ACCESS_TOKEN, token)
        editor.commit()
    }

    fun setRefreshToken(token: String?) {
        val editor = sharedPreferences.edit()
        editor.putString(KEY_REFRESH_TOKEN, token)
        editor.commit()
    }

    /** The access token under its property name; "" when signed out. */
    var token: String
        get() = getAccessToken()
        set(value) = setAccessToken(value)

    fun saveAccessToken(token: String) = setAccessToken(token)

    fun saveRefreshToken(token: String) = setRefreshToken(token)

    fun isFirstTimeOpenApp(): Boolean {
        // Defaults to true while the key is unset.
        return sharedPreferences.getBoolean(
            KEY_FIRST_TIME_OPEN_APP, true
        )
    }

    fun getMode(): String? {
        return sharedPreferences.getString(KEY_MODE, ThemeMode.SYSTEM.title)
    }

    fun getNumberShowPreRatingCreateContent(): Int {
        return sharedPreferences.getInt(KEY_NUMBER_SHOW_PRE_RATING_CREATE_CONTENT, 0)
    }

    fun incrementNumberShowPreRatingCreateContent() {
        val editor = sharedPreferences.edit()
        // Read-then-write: an unset count reads 0, so the first call stores 1.
        editor.putInt(KEY_NUMBER_SHOW_PRE_RATING_CREATE_CONTENT, getNumberShowPreRatingCreateContent() + 1)
        editor.commit()
    }

    fun getUserId(): String {
        return sharedPreferences.getString(KEY_USER_ID, "") ?: ""
    }

    fun getCurrentUserId(): String = getUserId()

    companion object {
        private const val KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN"
        private const val KEY_REFRESH_TOKEN = "KEY_REFRESH_TOKEN"
        private const val KEY_FIRST_TIME_OPEN_APP = "KEY_FIRST_TIME_OPEN_APP"
        private const val KEY_MODE = "KEY_MODE"
        private const val KEY_NUMBER_SHOW_PRE_RATING_CREATE_CONTENT = "KEY_NUMBER_SHOW_PRE_RATING_CREATE_CONTENT"
        private const val KEY_USER_ID = "KEY_USER_ID"
    }

    /**
     * The login flag the sign-in paths set (KEY_USER_LOGIN_PHONE): until it is set, onboarding
     * leads on to the profile setup instead of the main screen.
     */
    fun isProfileSetupRequired(): Boolean {
        return !sharedPreferences.getBoolean("KEY_USER_LOGIN_PHONE", false)
    }

    fun setLoggedIn() {
        sharedPreferences.edit().putBoolean("KEY_USER_LOGIN_PHONE", true).commit()
    }

    // A finished setup counts as signed in.
    fun completeSetup() = setLoggedIn()

    /** The signed-in account (KEY_USER_ID) as the settings clear it when the account is deleted. */
    var userName: String
        get() = getUserId()
        set(value) {
            sharedPreferences.edit().putString(KEY_USER_ID, value).commit()
        }
}

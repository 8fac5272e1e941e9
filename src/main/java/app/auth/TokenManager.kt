package app.auth

import app.api.CardApi

/**
 * Hands the app's CardApi to TokenAuthenticator, which OkHttp builds before Retrofit exists: the
 * DI graph sets api once it has created the CardApi, and the authenticator refreshes tokens
 * through it. One shared instance, made by whoever needs it first.
 */
class TokenManager {

    @Volatile
    var api: CardApi? = null

    companion object {
        @Volatile
        var instance: TokenManager? = null
    }
}

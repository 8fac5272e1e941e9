package app.auth

import app.api.CardApi

/**
 * Shared holder of the CardApi that AppComponent builds; TokenAuthenticator uses it to refresh
 * the tokens after a 401.
 */
class TokenManager {
    var cardApi: CardApi? = null

    companion object {
        var instance: TokenManager? = null
    }
}

/*
 * Stand-in for the Facebook SDK's LoginClient (Facebook Login is a sign-in host, not served) under
 * the minified names the app's copied app.contracts.GraphUserCallback uses: s_2 the pending login
 * request (d_2), c completes it with a result (e_2, with its code a_2), which the client keeps.
 */
package app.contracts

class s {
    @JvmField
    var s_2: d_2? = null

    @JvmField
    var result: e_2? = null

    fun c(outcome: e_2) {
        result = outcome
        s_2 = null
    }

    class d_2

    class e_2(
        @JvmField val request: d_2?,
        @JvmField val code: a_2,
        @JvmField val token: Any?,
        @JvmField val errorMessage: String?,
        @JvmField val errorCode: String?,
    ) {
        enum class a_2 { SUCCESS, CANCEL, ERROR }
    }
}

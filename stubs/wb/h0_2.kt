/*
 * Stand-in for the Facebook SDK's Utility (the SDK is not served) under the minified name
 * app.events.CrashShieldCallback uses: C() whether data processing is restricted (limited data
 * use); this app sets no data processing options, so it never is. a_2 is the callback of its
 * cached "me" Graph request (app.contracts.GraphUserCallback): a the user's JSON, b the error.
 */
package wb

import org.json.JSONObject

object h0_2 {
    interface a_2 {
        fun a(userInfo: JSONObject?)

        fun b(error: hb.p_2?)
    }

    @JvmStatic
    fun C(): Boolean = false
}

/*
 * Stand-in for the Facebook SDK's GraphResponse under the minified name (e0_2; c = error,
 * d = JSON body) that the app's copied instrumentation handler reads; the SDK is not served.
 */
package app.network2

import org.json.JSONObject

class e0_2(
    @JvmField val c: String?,
    @JvmField val d: JSONObject?,
)

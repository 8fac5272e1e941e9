/*
 * Stand-in for the Facebook SDK's GraphRequest (the SDK is not served) under the minified name
 * app.events.CrashShieldCallback uses; its Callback is app.network2.z_2.b_2 (the same SDK class
 * under the other minified name). j is its companion: i() makes a POST request of params to the
 * path, d() sends a batch (hb.d0_2). The Graph host can't be had here, so each request is answered
 * at once with an error and no body, as the SDK answers offline, and its callback gets that answer.
 */
package hb

import app.network2.e0_2
import org.json.JSONObject

class z_2(
    @JvmField val path: String?,
    @JvmField val params: JSONObject?,
    @JvmField val callback: app.network2.z_2.b_2?,
) {
    companion object j {
        @JvmStatic
        fun i(accessToken: Any?, path: String?, params: JSONObject?, callback: app.network2.z_2.b_2?): z_2 =
            z_2(path, params, callback)

        @JvmStatic
        fun d(batch: d0_2) {
            for (request in batch.requests) {
                request.callback?.a(e0_2("Graph API host not available: ${request.path}", null))
            }
        }
    }
}

/*
 * Stand-in for the Facebook SDK's FetchedAppGateKeepersManager (the SDK is not served) under the
 * minified names the app's merged gatekeeper.GatekeeperTask uses: a = the manager, a() = the
 * gatekeepers query, d(appId, json) = parseAppGateKeepersFromJSON, e = the time gatekeepers were
 * last stored, e() = pollCallbacks, b = whether a load is running. The Graph API host the query
 * goes to can't be had, so a() answers an empty object, as the SDK does when the request fails.
 */
package wb

import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

class m_2 private constructor() {

    /** Callbacks waiting for the gatekeepers to load; e() runs and drops them. */
    val callbacks = ConcurrentLinkedQueue<Runnable>()

    /** Queries the app's gatekeepers: no host, so an empty answer. */
    fun a(): JSONObject = JSONObject()

    /** Runs every callback that waited for the load. */
    fun e() {
        while (true) {
            val callback = callbacks.poll() ?: break
            callback.run()
        }
    }

    companion object {
        @JvmField
        val a = m_2()

        @JvmField
        val b = AtomicBoolean(false)

        @JvmField
        var e: Long? = null

        private val fetched = ConcurrentHashMap<String, JSONObject>()

        /** The stored gatekeepers (name to value) of the app, or null before any were stored. */
        @JvmStatic
        fun stored(applicationId: String): JSONObject? = fetched[applicationId]

        /** Stores the gatekeepers of a query answer under the app id and returns them all. */
        @JvmStatic
        fun d(applicationId: String, gateKeepersJSON: JSONObject): JSONObject {
            val result = fetched[applicationId] ?: JSONObject()
            val gatekeepers = gateKeepersJSON.optJSONArray("data")?.optJSONObject(0)
                ?.optJSONArray("gatekeepers") ?: JSONArray()
            for (i in 0 until gatekeepers.length()) {
                val gk = gatekeepers.optJSONObject(i) ?: continue
                result.put(gk.optString("key"), gk.optBoolean("value"))
            }
            fetched[applicationId] = result
            return result
        }
    }
}

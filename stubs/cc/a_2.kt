/*
 * Stand-in for the Facebook SDK's error-report record (ErrorReportData; the real SDK is not in
 * the build) under the minified name app.events.DelayedEventHandler uses: a the file it is saved
 * under, b the error message, c the time in seconds; toString() is the JSON that is written.
 */
package cc

import org.json.JSONObject

class a_2(message: String?) {
    @JvmField val c: Long? = System.currentTimeMillis() / 1000
    @JvmField val b: String? = message
    @JvmField val a: String = "error_log_$c.json"

    override fun toString(): String =
        JSONObject().put("timestamp", c).put("error_message", b).toString()
}

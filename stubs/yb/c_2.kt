/*
 * The Facebook SDK's InstrumentData under the minified name app.events.CrashShieldCallback uses;
 * its stand-in is instrumentation.InstrumentData. a_2 is its Builder: a(file) loads a stored
 * report, with the time written in its JSON ("timestamp"; none when the file can't be read).
 */
package yb

import instrumentation.InstrumentData
import org.json.JSONObject
import java.io.File

class c_2 {
    object a_2 {
        @JvmStatic
        fun a(file: File): InstrumentData {
            val timestamp = try {
                JSONObject(file.readText()).optLong("timestamp").takeIf { it > 0 }
            } catch (e: Exception) {
                null
            }
            return InstrumentData(file.name, timestamp)
        }
    }
}

/*
 * Stand-ins for Crashlytics' report model and its JSON encoder (firebase-crashlytics is not in
 * the build) under the minified names app.events.DelayedEventHandler uses to turn a report into
 * the JSON it sends: z_2 is a report (its fields by name), a0_2.b the encoder.
 */
package ni

import org.json.JSONObject

class z_2(@JvmField val fields: Map<String, Any?>)

object a0_2 {

    @JvmField
    val b = Encoder()

    class Encoder {
        fun a(report: z_2): String = JSONObject(report.fields).toString()
    }
}

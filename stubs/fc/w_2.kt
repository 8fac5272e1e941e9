/*
 * Stand-in for the Facebook SDK's LoginLogger (the SDK is not served) under the minified names the
 * app's merged app.tasks.ActionRunnable uses: b is its internal app-events logger, whose a(name,
 * params) logs an event implicitly. With no Graph host here, logged events are kept in order in
 * the logger (events) and written to the log.
 */
package fc

import android.os.Bundle
import android.util.Log

class w_2 {
    @JvmField
    val b = EventsLogger()

    class EventsLogger {
        /** The events logged, in order, as name and parameters. */
        val events: MutableList<Pair<String, Bundle?>> = java.util.Collections.synchronizedList(ArrayList())

        fun a(eventName: String, parameters: Bundle?) {
            events.add(eventName to parameters)
            Log.d("LoginLogger", "event $eventName")
        }
    }
}

/*
 * Stand-ins for Crashlytics' analytics-event plumbing (firebase-crashlytics is not in the build),
 * under the minified names app.callbacks2.CallbackDispatcher uses when it subscribes to the
 * analytics connector: e_2 logs events with the "clx" origin, c_2 is the logger Crashlytics uses
 * (it passes events on and remembers when its own event came back), d_2 turns analytics events
 * into breadcrumbs for the registered handler.
 */
package dh

import android.os.Bundle
import com.google.firebase.analytics.connector.AnalyticsConnector
import org.json.JSONObject
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Logs an analytics event. */
interface EventLogger {
    fun logEvent(name: String, params: Bundle?)
}

/** Receives an analytics event the connector reports. */
interface EventReceiver {
    fun onEvent(name: String, params: Bundle)
}

/** Hands analytics breadcrumbs to a handler. */
interface BreadcrumbSource {
    fun a(handler: eh.a_2)
}

/** Logs through the analytics connector under the Crashlytics origin. */
class e_2(private val connector: AnalyticsConnector) : EventLogger {
    override fun logEvent(name: String, params: Bundle?) {
        connector.logEvent("clx", name, params)
    }
}

/** Logs an event and waits (up to 500 ms) until the connector reports it back. */
class c_2(private val logger: EventLogger) : EventLogger, EventReceiver {
    private var latch: CountDownLatch? = null

    override fun logEvent(name: String, params: Bundle?) {
        val waiting = CountDownLatch(1)
        synchronized(this) { latch = waiting }
        logger.logEvent(name, params)
        try {
            waiting.await(500, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
        synchronized(this) { latch = null }
    }

    override fun onEvent(name: String, params: Bundle) {
        synchronized(this) {
            if (name == "_ae") latch?.countDown()
        }
    }
}

/** Turns each analytics event into a breadcrumb for the registered handler. */
class d_2 : EventReceiver, BreadcrumbSource {
    private var handler: eh.a_2? = null

    override fun a(handler: eh.a_2) {
        this.handler = handler
    }

    override fun onEvent(name: String, params: Bundle) {
        val parameters = JSONObject()
        for (key in params.keySet()) {
            parameters.put(key, JSONObject.wrap(params.get(key)))
        }
        val event = JSONObject().put("name", name).put("parameters", parameters)
        handler?.a("\$A\$:$event")
    }
}

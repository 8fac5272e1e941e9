/*
 * Stand-ins for Crashlytics' AnalyticsDeferredProxy and CrashlyticsAnalyticsListener
 * (firebase-crashlytics is not in the build), under the minified names
 * app.callbacks2.CallbackDispatcher uses once the analytics connector is available.
 * a_2: a the event logger, b the breadcrumb source, c the handlers registered before either
 * existed. b_2: the connector listener; events of the Crashlytics origin go to a, others to b.
 */
package bh

import android.os.Bundle
import com.google.firebase.analytics.connector.AnalyticsConnector

class a_2 {
    @JvmField var a: dh.EventLogger? = null
    @JvmField var b: dh.BreadcrumbSource? = null
    @JvmField val c = ArrayList<eh.a_2>()
}

class b_2 : AnalyticsConnector.AnalyticsConnectorListener {
    @JvmField var a: dh.EventReceiver? = null
    @JvmField var b: dh.EventReceiver? = null

    override fun onMessageTriggered(id: Int, extras: Bundle?) {
        val name = extras?.getString("name") ?: return
        val params = extras.getBundle("params") ?: Bundle()
        val receiver = if (params.getString("_o") == "clx") a else b
        receiver?.onEvent(name, params)
    }
}

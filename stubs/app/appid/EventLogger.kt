/*
 * Stand-in for the Facebook SDK's InternalAppEventsLogger (the SDK is not served) under the name the
 * app's merged app.tasks.DeferredTask uses: logEvent() queues the event for the app id (the given
 * one, else the SDK's) on the app-events queue stand-in (ib.j_2), as the SDK's logger does.
 */
package app.appid

import android.content.Context
import android.os.Bundle

class EventLogger(context: Context, applicationId: String?) {
    private val appId = AppIdPair(null, applicationId ?: hb.w_2.b() ?: context.packageName)

    fun logEvent(eventName: String, parameters: Bundle?) {
        val store = ib.j_2.b
        synchronized(store) {
            store.c(appId).a(ib.d_2(eventName, parameters))
        }
    }
}

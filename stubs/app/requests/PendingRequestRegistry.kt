/*
 * Stand-in for firebase-messaging's RequestDeduplicator (package-private in the library) under
 * the name app.callbacks4.PendingTaskCallback uses: the requests still running, by key, so a
 * second request for the same key joins the first one.
 */
package app.requests

import com.google.android.gms.tasks.Task

class PendingRequestRegistry {
    @JvmField
    val pendingRequests = HashMap<String, Task<*>>()
}

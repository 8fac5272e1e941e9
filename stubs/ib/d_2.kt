/*
 * Stand-in for the Facebook SDK's AppEvent (the SDK is not served) under the minified name the
 * app's merged app.tasks.AsyncActionRunnable queues: the event's name and parameters.
 */
package ib

import android.os.Bundle

class d_2(
    @JvmField val name: String,
    @JvmField val parameters: Bundle?,
)

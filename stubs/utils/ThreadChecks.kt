/*
 * Stand-in for CameraX's thread checks (Threads.checkMainThread) under the name the app's merged
 * app.tasks.DispatchTask uses: fails when called off the main thread.
 */
package utils

import android.os.Looper

object ThreadChecks {
    @JvmStatic
    fun assertMainThread() {
        check(Looper.getMainLooper().isCurrentThread) { "Not in application's main thread" }
    }
}

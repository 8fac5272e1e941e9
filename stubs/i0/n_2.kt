/*
 * Stand-in for CameraX's thread checks (androidx.camera.core.impl.utils.Threads) under the minified
 * name the app's merged app.tasks.AsyncActionRunnable calls: a() = checkMainThread, which fails
 * when called off the main thread.
 */
package i0

import android.os.Looper

object n_2 {
    @JvmStatic
    fun a() {
        check(Looper.getMainLooper().isCurrentThread) { "Not in application's main thread" }
    }
}

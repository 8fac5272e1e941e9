/*
 * Stand-in for CameraX's take-picture request callback (androidx.camera.core.imagecapture
 * .RequestWithCallback, restricted in camera-core) under the minified names the app's merged
 * callbacks use (app.tasks.AsyncActionRunnable, MultiCallback, CaptureCallback): e and f are the
 * completers of its capture future and of its request future, g tells it was aborted, b() marks the
 * capture started, c() completes the capture future, d() hands over the result and completes the
 * request future. No camera device is behind it.
 */
package g0

import androidx.concurrent.futures.CallbackToFutureAdapter
import e0.o0_2

class d0_2 {
    @JvmField
    var e: CallbackToFutureAdapter.Completer<Any?>? = null

    @JvmField
    var f: CallbackToFutureAdapter.Completer<Any?>? = null

    /** Whether the request was aborted; an aborted request takes no more steps. */
    @JvmField
    var g = false

    /** Whether the capture has started. */
    @Volatile
    var captureStarted = false
        private set

    /** The result handed over by d(), or null. */
    @Volatile
    var result: o0_2? = null
        private set

    fun b() {
        captureStarted = true
    }

    fun c() {
        e?.set(null)
    }

    fun d(result: o0_2) {
        this.result = result
        f?.set(result)
    }
}

/*
 * Stand-in for CameraX's TextureViewImplementation (package-private in camera-view) under the
 * minified name the app's merged callback app.tasks.ResultCallbackDispatcher uses: k is the
 * completer of the "wait for next frame" future, which the next drawn frame completes.
 */
package androidx.camera.view

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicReference

class f_2 {
    @JvmField
    val k = AtomicReference<CallbackToFutureAdapter.Completer<Any?>>()

    /** A frame was drawn: completes the pending wait, if any. */
    fun onFrameUpdated() {
        k.getAndSet(null)?.set(null)
    }
}

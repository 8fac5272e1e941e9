/*
 * Stand-in for CameraX's camera2 camera control (androidx.camera.camera2.internal
 * .Camera2CameraControlImpl) under the minified name the app's merged callbacks use
 * (app.tasks.DeferredRunnable, ScanResultHandler): its camera executor and the set of session
 * capture callbacks, both private in the library. No camera device is behind it.
 */
package app.tasks

import androidx.camera.core.impl.CameraCaptureCallback
import java.util.concurrent.Executor

class t_2(@JvmField val c: Executor) {

    /** The capture callbacks of the session and the executor each one runs on. */
    class CallbackSet {
        @JvmField val a: MutableSet<CameraCaptureCallback> = HashSet()
        @JvmField val b: MutableMap<CameraCaptureCallback, Executor> = HashMap()
    }

    @JvmField val x_3 = CallbackSet()
}

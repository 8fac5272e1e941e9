/*
 * Stand-in for the camera2 camera control's session-config update step (a lambda runnable of
 * androidx.camera.camera2.internal.Camera2CameraControlImpl, private in the library) under the
 * minified name ScanResultHandler.attachCompleter uses: run on the control's executor, it completes
 * the caller's future. No camera device is behind it, so there is no session to update.
 */
package app.tasks

import androidx.concurrent.futures.CallbackToFutureAdapter

class k_2(val control: t_2, private val completer: CallbackToFutureAdapter.Completer<Any?>, val kind: Int) : Runnable {
    override fun run() {
        completer.set(null)
    }
}

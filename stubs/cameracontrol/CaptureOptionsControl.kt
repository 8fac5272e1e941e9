/*
 * Stand-in for CameraX's Camera2CameraControl, whose camera executor and config update the app's
 * merged callbacks (app.tasks.ListenerAdapter, DeferredRunnable) reach into but which the library
 * keeps private. Capture request options added to it are applied on its executor; with no camera
 * session behind it, an update completes at once.
 */
package cameracontrol

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor

class CaptureOptionsControl(val executor: Executor) {

    /** Pushes the current options to the session and completes the caller's future. */
    fun updateConfig(completer: CallbackToFutureAdapter.Completer<*>) {
        @Suppress("UNCHECKED_CAST")
        (completer as CallbackToFutureAdapter.Completer<Any?>).set(null)
    }
}

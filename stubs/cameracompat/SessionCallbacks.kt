/*
 * Stand-in for CameraX's CameraCaptureSessionCompat.StateCallbackExecutorWrapper (package-private
 * in camera-camera2) under the name the app's merged app.tasks.DeferredTask (kind 1) uses: the
 * wrapper of y.g_2.c_2, whose failed configuration goes through DeferredTask's kind 1, as in the
 * library.
 */
package cameracompat

import android.hardware.camera2.CameraCaptureSession
import app.tasks.DeferredTask
import java.util.concurrent.Executor

object SessionCallbacks {
    class StateCallback(
        val callback: CameraCaptureSession.StateCallback,
        executor: Executor,
    ) : y.g_2.c_2(callback, executor) {
        override fun onConfigureFailed(session: CameraCaptureSession) {
            executor.execute(DeferredTask(this, session, 1))
        }
    }
}

/*
 * Stand-in for CameraX's CameraCaptureSessionCompat.StateCallbackExecutorWrapper (package-private
 * in camera-camera2) under the name the app's merged app.tasks.DeferredTask (kind 1) uses: it hands
 * capture-session state changes to the wrapped callback on the wrapper's executor; a failed
 * configuration goes through DeferredTask's kind 1, as in the library. (y.g_2.c_2 stands in for the
 * same class under its minified name.)
 */
package cameracompat

import android.hardware.camera2.CameraCaptureSession
import app.tasks.DeferredTask
import java.util.concurrent.Executor

object SessionCallbacks {
    class StateCallback(
        val callback: CameraCaptureSession.StateCallback,
        private val executor: Executor,
    ) : CameraCaptureSession.StateCallback() {
        override fun onConfigured(session: CameraCaptureSession) {
            executor.execute { callback.onConfigured(session) }
        }

        override fun onConfigureFailed(session: CameraCaptureSession) {
            executor.execute(DeferredTask(this, session, 1))
        }

        override fun onReady(session: CameraCaptureSession) {
            executor.execute { callback.onReady(session) }
        }

        override fun onActive(session: CameraCaptureSession) {
            executor.execute { callback.onActive(session) }
        }

        override fun onClosed(session: CameraCaptureSession) {
            executor.execute { callback.onClosed(session) }
        }
    }
}

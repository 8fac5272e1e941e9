/*
 * Stand-in for CameraX's CameraCaptureSessionCompat.StateCallbackExecutorWrapper (package-private
 * in camera-camera2) under the minified names of the app's merged app.tasks.ActionRunnable: it
 * hands capture-session state changes to the wrapped callback (a) on the wrapper's executor; the
 * ready event goes through ActionRunnable's kind 1, as in the library.
 */
package y

import android.hardware.camera2.CameraCaptureSession
import app.tasks.ActionRunnable
import java.util.concurrent.Executor

class g_2 {
    open class c_2(
        @JvmField val a: CameraCaptureSession.StateCallback,
        protected val executor: Executor,
    ) : CameraCaptureSession.StateCallback() {
        override fun onConfigured(session: CameraCaptureSession) {
            executor.execute { a.onConfigured(session) }
        }

        override fun onConfigureFailed(session: CameraCaptureSession) {
            executor.execute { a.onConfigureFailed(session) }
        }

        override fun onReady(session: CameraCaptureSession) {
            executor.execute(ActionRunnable(this, session, 1))
        }

        override fun onActive(session: CameraCaptureSession) {
            executor.execute { a.onActive(session) }
        }

        override fun onClosed(session: CameraCaptureSession) {
            executor.execute { a.onClosed(session) }
        }
    }
}

/*
 * Stand-in for CameraX's CameraManagerCompat.AvailabilityCallbackExecutorWrapper (package-private
 * in camera-camera2) under the name the app's merged app.tasks.DispatchTask (kind 1) uses: it hands
 * a camera's availability to the wrapped callback (listener) on the wrapper's executor, through
 * DispatchTask's kind 1, as in the library.
 */
package cameracompat

import android.hardware.camera2.CameraManager
import app.tasks.DispatchTask
import java.util.concurrent.Executor

object CameraManagerWrapper {
    class CameraAvailabilityListener(
        val listener: CameraManager.AvailabilityCallback,
        private val executor: Executor,
    ) : CameraManager.AvailabilityCallback() {
        override fun onCameraAvailable(cameraId: String) {
            executor.execute(DispatchTask(this, cameraId, 1))
        }

        override fun onCameraUnavailable(cameraId: String) {
            executor.execute { listener.onCameraUnavailable(cameraId) }
        }
    }
}

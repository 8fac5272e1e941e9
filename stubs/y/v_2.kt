/*
 * Stand-in for CameraX's CameraDeviceCompat.StateCallbackExecutorWrapper (package-private in
 * camera-camera2) under the minified names of the app's merged app.tasks.TimerRunnable: it hands
 * camera-device state changes to the wrapped callback (a) on the wrapper's executor.
 */
package y

import android.hardware.camera2.CameraDevice
import java.util.concurrent.Executor

class v_2 {
    class b_2(
        @JvmField val a: CameraDevice.StateCallback,
        private val executor: Executor,
    ) : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            executor.execute { a.onOpened(camera) }
        }

        override fun onClosed(camera: CameraDevice) {
            executor.execute { a.onClosed(camera) }
        }

        override fun onDisconnected(camera: CameraDevice) {
            executor.execute { a.onDisconnected(camera) }
        }

        override fun onError(camera: CameraDevice, error: Int) {
            executor.execute { a.onError(camera, error) }
        }
    }
}

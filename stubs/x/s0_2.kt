/*
 * Stand-in for CameraX's Camera2CameraControlImpl (s0_2) and its torch control (j, TorchControl;
 * a = enableTorchInternal) under the minified names of the app's merged callback
 * app.tasks.CallbackDispatcher, which resolves the torch future through an inner class (f_2) that
 * holds the control (a). The library keeps these internal. No camera device is behind it, so
 * there is no flash unit: turning the torch on or off fails the future as the library does then.
 */
package x

import androidx.concurrent.futures.CallbackToFutureAdapter

class s0_2 {
    @JvmField
    val j = TorchControl()

    class TorchControl {
        /** Whether the camera has a flash unit; none without a device. */
        @JvmField
        var hasFlashUnit = false

        @JvmField
        var torchOn = false

        fun a(completer: CallbackToFutureAdapter.Completer<Any?>, enabled: Boolean) {
            if (!hasFlashUnit) {
                completer.setException(IllegalStateException("No flash unit"))
                return
            }
            torchOn = enabled
            completer.set(null)
        }
    }

    class f_2(@JvmField val a: s0_2)
}

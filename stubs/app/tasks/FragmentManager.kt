/*
 * Stand-in for CameraX's camera2 camera (androidx.camera.camera2.internal.Camera2CameraImpl) under
 * the name the app's merged callback app.tasks.ActionAdapter gives it: the camera executor and
 * whether the metering-repeating use case is attached, both kept private by the library. No camera
 * device is behind it.
 */
package app.tasks

import java.util.concurrent.Executor

class FragmentManager(val executor: Executor) {

    /** Whether the metering-repeating use case is attached to the camera. */
    @Volatile
    var isMeteringRepeatingAttached: Boolean = false
}

/*
 * The step of CameraX's Camera2CameraControlImpl that the app's merged app.tasks.DispatchRunnable
 * posts on the control's executor, under its minified name: u() = updateSessionConfigSynchronous,
 * which rebuilds the capture session's config from the current capture callbacks (x_3) and hands
 * it to the camera. The control stand-in (t_2) has no camera device, so the rebuilt set of
 * callbacks is the whole result; it is kept as the control's current session callbacks.
 */
package app.tasks

import androidx.camera.core.impl.CameraCaptureCallback
import java.util.WeakHashMap

private val sessionCallbacks = WeakHashMap<t_2, List<CameraCaptureCallback>>()

/** The capture callbacks of the last session config built by u(). */
val t_2.sessionConfigCallbacks: List<CameraCaptureCallback>
    get() = synchronized(sessionCallbacks) { sessionCallbacks[this] ?: emptyList() }

fun t_2.u() {
    val callbacks = synchronized(x_3) { x_3.a.toList() }
    synchronized(sessionCallbacks) { sessionCallbacks[this] = callbacks }
}

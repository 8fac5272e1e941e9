/*
 * Stand-in for the step CameraX's capture session runs when it may re-apply its config (a lambda
 * inside androidx.camera.camera2.internal.CaptureSession); the app's merged callback
 * app.tasks.ListenerAdapter implements it.
 */
package app.tasks

object SessionTask {

    /** Re-applies the session's config if the session is open. */
    fun interface Action {
        fun closeIfOpened()
    }
}

/*
 * Stand-in for the step CameraX's Camera2CameraImpl runs on its executor to answer a future (the
 * app's merged callback app.tasks.ActionAdapter posts it): kind 0 completes the future with whether
 * the metering-repeating use case is attached.
 */
package app.tasks

import androidx.concurrent.futures.CallbackToFutureAdapter

class ExecutorTask(
    private val camera: FragmentManager,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> completer.set(camera.isMeteringRepeatingAttached)
        }
    }
}

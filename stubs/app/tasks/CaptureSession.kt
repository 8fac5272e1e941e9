/*
 * Stand-in for CameraX's camera2 capture session (androidx.camera.camera2.internal.CaptureSession),
 * whose lock, state, config and release completer the app's merged callbacks
 * (app.tasks.ListenerAdapter, ViewListenerAdapter) use but which the library keeps private. There
 * is no camera device behind it: applying a config records it as the repeating request.
 */
package app.tasks

import androidx.camera.core.impl.SessionConfig
import androidx.concurrent.futures.CallbackToFutureAdapter

class CaptureSession {

    enum class State { UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED }

    val lock = Any()

    var state: State = State.UNINITIALIZED

    var sessionConfig: SessionConfig? = null

    var releaseCompleter: CallbackToFutureAdapter.Completer<Any?>? = null

    /** The config last issued as the repeating capture request. */
    var repeatingConfig: SessionConfig? = null
        private set

    fun applyConfig(config: SessionConfig?) {
        repeatingConfig = config
    }
}

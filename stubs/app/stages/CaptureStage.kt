/*
 * Stand-in for the callback of a still-capture stage (CameraX camera-camera2 internals) as
 * app.callbacks4.TaskCallback uses it: accept() is handed the submission's completer and completes
 * it when the capture ends.
 */
package app.stages

import app.capture.Result

class CaptureStage {
    fun interface Callback {
        fun accept(result: Result)
    }
}

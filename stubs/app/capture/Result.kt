/*
 * Stand-in for the hand-over of a still capture's completer (CameraX camera-camera2 internals) as
 * app.callbacks4.TaskCallback builds it: the capture stage's callback completes the submission
 * future through [completer] once the capture is done (set) or failed (setException).
 */
package app.capture

import androidx.concurrent.futures.CallbackToFutureAdapter

class Result(@JvmField val completer: CallbackToFutureAdapter.Completer<Any?>)

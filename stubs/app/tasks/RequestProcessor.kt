/*
 * Stand-in for CameraX's Camera2RequestProcessor, which the app's merged callback
 * app.tasks.CallbackAdapter builds once a processing session starts: the capture session and the
 * processor surfaces requests may target.
 */
package app.tasks

import androidx.camera.core.impl.SessionProcessorSurface

class RequestProcessor(val captureSession: CaptureSession, val surfaces: List<SessionProcessorSurface>)

/*
 * Stand-in for CameraX's still-capture pipeline session (camera-camera2 keeps it package-private)
 * under the name app.callbacks4.TaskCallback uses: the session a still capture is submitted on,
 * whose submission future is completed by the capture stage's callback.
 */
package app.capture

class CapturePipeline {
    class Session
}

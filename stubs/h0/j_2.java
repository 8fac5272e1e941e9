/*
 * Stand-in for CameraX's CameraCaptureCallback under the minified name the app's copied
 * preview-stream callback (app.preview.CaptureCallback) extends: b(result) = onCaptureCompleted,
 * which does nothing unless overridden.
 */
package h0;

public abstract class j_2 {
    public void b(p_2 result) {
    }
}

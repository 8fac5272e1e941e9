/*
 * Stand-in for CameraX's CameraCaptureResult under the minified name the app's copied capture
 * callback receives (h0.p_2); the callback reads nothing of it.
 */
package h0;

public interface p_2 {
}

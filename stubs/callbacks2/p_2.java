/*
 * Stand-in for CameraX's CameraInfo under the minified name the app's copied preview-stream
 * callbacks hold (callbacks2.p_2); they cast it to app.events.x_2 (CameraInfoInternal) to add and
 * remove capture callbacks.
 */
package callbacks2;

public interface p_2 {
}

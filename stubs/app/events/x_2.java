/*
 * Stand-in for CameraX's CameraInfoInternal under the minified name the app's copied
 * preview-stream callbacks use: l(executor, callback) = addSessionCaptureCallback,
 * e(callback) = removeSessionCaptureCallback.
 */
package app.events;

import java.util.concurrent.Executor;

public interface x_2 extends callbacks2.p_2 {
    void l(Executor executor, h0.j_2 callback);

    void e(h0.j_2 callback);
}

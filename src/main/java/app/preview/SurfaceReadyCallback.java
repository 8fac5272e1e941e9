/*
 * Surface-result callback that logs and then runs the ready callback's a(), skipping it when that
 * callback is null.
 */
package app.preview;

import callbacks2.t1_2;
import callbacks2.w0_2;

public final class SurfaceReadyCallback implements w1.a_2 {
    public final androidx.camera.view.c_2.a_2 readyCallback;

    public SurfaceReadyCallback(androidx.camera.view.c_2.a_2 readyCallback) {
        this.readyCallback = readyCallback;
    }

    @Override
    public final void a(Object obj) {
        androidx.camera.view.c_2.a_2 readyCallback = this.readyCallback;
        t1_2.c_2 result = (t1_2.c_2) obj;
        w0_2.a("SurfaceViewImpl", 3);
        // A non-null callback must be a SessionReleaser or the cast throws.
        if (readyCallback != null) {
            ((SessionReleaser) readyCallback).a();
        }
    }
}

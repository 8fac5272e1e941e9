/*
 * Stand-in for CameraX's SurfaceViewImplementation (package-private in camera-view) under the
 * minified name the app's copied preview code uses: e = the SurfaceView, f = its surface-request
 * callback (b_2, SurfaceRequestCallback): a = the target size, b = the pending request, p = the
 * listener told when the surface is no longer used, r = whether the surface was provided,
 * s = whether the next request must be invalidated; a() = cancelPreviousRequest, b() =
 * tryToComplete (true once the view's surface has the requested size and is handed over).
 * g() = waitForNextFrame: a SurfaceView draws each frame at once, so it is already done.
 */
package androidx.camera.view;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceView;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class d_2 extends c_2 {
    public final SurfaceView e;
    public final b_2 f = new b_2();

    public d_2(SurfaceView surfaceView) {
        this.e = surfaceView;
    }

    @Override
    public mg.d_2 g() {
        return new mg.d_2() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public Object get() {
                return null;
            }

            @Override
            public Object get(long timeout, TimeUnit unit) {
                return null;
            }
        };
    }

    public final class b_2 {
        public final d_2 this$0 = d_2.this;
        public Size a;
        public callbacks2.t1_2 b;
        public c_2.a_2 p;
        public boolean r;
        public boolean s;

        /** Drops the request not yet served: it will get no surface. */
        public void a() {
            if (b != null && !r) {
                b.g.b(null);
            }
            b = null;
        }

        /** Hands the surface over when the view's surface is valid and of the target size. */
        public boolean b() {
            Surface surface = e.getHolder().getSurface();
            Rect frame = e.getHolder().getSurfaceFrame();
            if (r || b == null || a == null || surface == null || !surface.isValid()
                    || frame.width() != a.getWidth() || frame.height() != a.getHeight()) {
                return false;
            }
            r = true;
            return true;
        }
    }
}

/*
 * Stand-in for the internals of CameraX's PreviewView (camera-view keeps them private or
 * package-private, and its minified nested StreamState name g_2 can't be added to the real class)
 * under the names the app's copied preview callbacks use: b = the preview implementation
 * (mImplementation), o = the preview transformation, p = whether the display rotation is used,
 * r = the active stream-state observer, b() = redrawPreview, a() = attachToControllerIfReady, and
 * g_2 = StreamState (its IDLE is the real StreamState.IDLE). Redraw and attach are the work the
 * view that owns this state supplies.
 */
package app.previewview;

import java.util.concurrent.atomic.AtomicReference;

public class PreviewView {
    /** A static of the view the layout listener reads (and ignores). */
    public static int x = 0;

    public androidx.camera.view.c_2 b;
    public final androidx.camera.view.b_2 o = new androidx.camera.view.b_2();
    public boolean p;
    public final AtomicReference<androidx.camera.view.a_2> r = new AtomicReference<>();
    private final Runnable redraw;
    private final Runnable attach;

    public PreviewView(Runnable redraw, Runnable attach) {
        this.redraw = redraw;
        this.attach = attach;
    }

    /** Redraws the preview with the current transformation. */
    public void b() {
        redraw.run();
    }

    /** Attaches the camera controller once the view is ready. */
    public void a() {
        attach.run();
    }

    public static final class g_2 {
        public static final androidx.camera.view.PreviewView.StreamState IDLE =
                androidx.camera.view.PreviewView.StreamState.IDLE;

        private g_2() {
        }
    }
}

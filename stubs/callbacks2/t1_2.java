/*
 * Stand-in for CameraX's SurfaceRequest under the minified name the app's copied preview code
 * uses: b = the requested resolution, c() = invalidate (the request is dropped and a new one is
 * asked for; run() of the invalidation callback), g = the completer of the surface-recreation
 * future, which the copy completes when it will not provide a surface for this request.
 * c_2 = Result (of providing the surface), d_2 = TransformationInfo (a() = crop rect, c() = rotation
 * degrees, d() = sensor-to-buffer transform, e() = target rotation, -1 when not specified,
 * f() = has camera transform), e_2 = TransformationInfoListener (a(info) on each update).
 */
package callbacks2;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

public class t1_2 {
    public final Size b;
    public final a1.b_2.a_2 g;
    private final Runnable onInvalidated;
    private boolean invalidated;

    public t1_2(Size resolution, a1.b_2.a_2 recreationCompleter, Runnable onInvalidated) {
        this.b = resolution;
        this.g = recreationCompleter;
        this.onInvalidated = onInvalidated;
    }

    /** Invalidates the request once; true the first time. */
    public boolean c() {
        synchronized (this) {
            if (invalidated) return false;
            invalidated = true;
        }
        if (onInvalidated != null) onInvalidated.run();
        return true;
    }

    /** The outcome of providing a surface; the copy reads nothing of it. */
    public static final class c_2 {
    }

    public static final class d_2 {
        private final Rect cropRect;
        private final int rotationDegrees;
        private final Matrix sensorToBufferTransform;
        private final int targetRotation;
        private final boolean hasCameraTransform;

        public d_2(Rect cropRect, int rotationDegrees, Matrix sensorToBufferTransform, int targetRotation,
                boolean hasCameraTransform) {
            this.cropRect = cropRect;
            this.rotationDegrees = rotationDegrees;
            this.sensorToBufferTransform = sensorToBufferTransform;
            this.targetRotation = targetRotation;
            this.hasCameraTransform = hasCameraTransform;
        }

        public Rect a() {
            return cropRect;
        }

        public int c() {
            return rotationDegrees;
        }

        public Matrix d() {
            return sensorToBufferTransform;
        }

        public int e() {
            return targetRotation;
        }

        public boolean f() {
            return hasCameraTransform;
        }
    }

    public interface e_2 {
        void a(d_2 transformationInfo);
    }
}

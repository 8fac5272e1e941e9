/*
 * Stand-in for CameraX's PreviewTransformation (package-private in camera-view) under the
 * minified name the app's copied preview code uses: the state setTransformationInfo records,
 * a = resolution, b = surface crop rect, c = preview rotation degrees, d = sensor-to-buffer
 * transform, e = target rotation (-1 = not specified), f = front camera, g = has camera transform.
 */
package androidx.camera.view;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

public class b_2 {
    public Size a;
    public Rect b;
    public int c;
    public Matrix d;
    public int e = -1;
    public boolean f;
    public boolean g;
}

/*
 * Stand-in for CameraX's PreviewTransformation (package-private in camera-view) under the
 * minified name the app's copy of PreviewViewMeteringPointFactory (app.preview.PreviewTransformHolder)
 * keeps; the copy only holds it.
 */
package androidx.camera.view;

public class b_2 {
}

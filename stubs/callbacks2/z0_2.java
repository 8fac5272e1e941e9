/*
 * Stand-in for CameraX's MeteringPointFactory under the minified name the app's copy of
 * PreviewViewMeteringPointFactory (app.preview.PreviewTransformHolder) extends. The copy keeps no
 * point conversion of its own, so this declares none it must implement.
 */
package callbacks2;

public abstract class z0_2 {
}

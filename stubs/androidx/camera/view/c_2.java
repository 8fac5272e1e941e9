/*
 * Stand-in for CameraX's PreviewViewImplementation (package-private in camera-view) under the
 * minified name the app's copied preview code uses: g() = waitForNextFrame, the future that
 * completes once the next frame is drawn; a_2 is its OnSurfaceNotInUseListener (a() = the surface
 * is no longer in use).
 */
package androidx.camera.view;

public abstract class c_2 {
    public abstract mg.d_2 g();

    public interface a_2 {
        void a();
    }
}

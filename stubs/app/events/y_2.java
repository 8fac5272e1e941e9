/*
 * Stand-in for CameraX's CameraInternal under the minified name the app's copied preview callbacks
 * use: b() = getCameraState (an app.events.d1_2 observable), o() = the camera's selector, whose
 * f() is its lens facing (0 = front, 1 = back, null = not known).
 */
package app.events;

public interface y_2 {
    Object b();

    CameraSelector o();

    interface CameraSelector {
        Integer f();
    }
}

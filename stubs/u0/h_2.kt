/*
 * Stand-in for a CameraX listener under the minified name the app's merged
 * app.tasks.AsyncActionRunnable (kind 2) calls when the texture view's surface is no longer used
 * (androidx.camera.view.f_2.l). The minified code no longer tells which listener this is, so h_2 is
 * that step itself: whoever sets it supplies what a() does.
 */
package u0

fun interface h_2 {
    fun a()
}

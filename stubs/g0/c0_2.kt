/*
 * Stand-in for CameraX's take-picture manager (androidx.camera.core.imagecapture.TakePictureManager,
 * restricted in camera-core) under the minified name the app's merged app.tasks.AsyncActionRunnable
 * (kind 1) uses: f is the request in progress (a g0.d0_2), or null.
 */
package g0

class c0_2 {
    @JvmField
    var f: Any? = null
}

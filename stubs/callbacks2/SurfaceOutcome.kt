/*
 * Stand-in for CameraX's SurfaceRequest.Result (made only through the library's own factory) under
 * the name the app's merged app.tasks.DeferredTask (kind 2) builds: the result code (4 is
 * RESULT_WILL_NOT_PROVIDE_SURFACE) and the surface it is about.
 */
package callbacks2

import android.view.Surface

class SurfaceOutcome(val resultCode: Int, val surface: Surface)

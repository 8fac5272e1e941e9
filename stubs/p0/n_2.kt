/*
 * Stand-in for CameraX's default surface processor (androidx.camera.core.processing
 * .DefaultSurfaceProcessor) under the minified name the app's merged callback
 * app.tasks.DeferredRunnable uses: its GL executor, its renderer and the surfaces of the registered
 * outputs, all private in the library. No GL context is behind it.
 */
package p0

import android.view.Surface
import androidx.camera.core.SurfaceOutput
import java.util.concurrent.Executor

class n_2(@JvmField val o: Executor) {
    @JvmField val a = GlRenderer()
    @JvmField val t: MutableMap<SurfaceOutput, Surface> = LinkedHashMap()
}

/*
 * Stand-in for CameraX's OpenGlRenderer as the app's merged callback app.tasks.DeferredRunnable
 * drives it (through p0.n_2): the checks it runs before registering an output surface and the map
 * of output surfaces, private in the library. No GL context is behind it: the checks pass once it
 * is initialized, which it is from the start.
 */
package p0

import android.view.Surface

class GlRenderer {
    private val initialized = true

    @JvmField val b: MutableMap<Surface, r_2> = HashMap()

    /** Throws unless the renderer's initialized state is the one expected. */
    fun d(expectedInitialized: Boolean) {
        check(initialized == expectedInitialized) { "OpenGlRenderer is not initialized" }
    }

    /** The GL-thread check; there is no separate GL thread here. */
    fun c() {}

    /** Drops an output surface that was closed. */
    fun unregisterOutputSurface(surface: Surface) {
        b.remove(surface)
    }
}

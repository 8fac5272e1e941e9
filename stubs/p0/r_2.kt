/*
 * Stand-in for CameraX's OpenGlRenderer output-surface holder (OutputSurface) under the minified
 * name the app's merged callback app.tasks.DeferredRunnable uses; t is the placeholder an output
 * gets before its EGL surface is made (NO_OUTPUT_SURFACE).
 */
package p0

class r_2(val width: Int, val height: Int) {
    companion object {
        @JvmField val t = r_2(0, 0)
    }
}

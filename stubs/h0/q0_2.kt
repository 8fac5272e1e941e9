/*
 * Stand-in for a CameraX static helper under the minified name the app's merged
 * app.tasks.ActionRunnable2 calls (type 0) with the step its target (app.tasks.t2_2) holds. The
 * minified code no longer tells which CameraX helper this is; a() runs the step when there is one.
 */
package h0

object q0_2 {
    @JvmStatic
    fun a(step: Runnable?) {
        step?.run()
    }
}

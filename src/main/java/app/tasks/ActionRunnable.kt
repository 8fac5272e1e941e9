/*
 * Runs one of four fixed actions, chosen by kind. target and payload are cast to the types that
 * branch expects, so a mismatched pair fails with ClassCastException when run, not when built.
 * Kinds 0 to 2 hand the payload to a member of target. Any other kind, not only 3, takes the
 * logging branch.
 */
package app.tasks

import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle

class ActionRunnable(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Runnable {
    /**
     * kind is a val, so each instance always takes the same branch every time it runs.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val camera = target as x.i0_2
                val name = payload as String
                camera.s("Use case $name INACTIVE")
                camera.a.g(name)
                camera.K()
            }
            1 -> {
                val callback = target as y.g_2.c_2
                val session = payload as CameraCaptureSession
                callback.a.onReady(session)
            }
            2 -> {
                val adapterRef = target as t3.k_2.a_2
                val item = payload as t3.l_2.a_2
                adapterRef.b.f(item)
            }
            else -> {
                val logger = target as fc.w_2
                val params = payload as Bundle
                // Skipped while the class is flagged as crashing; failures are reported instead of thrown
                if (!bc.a_2.b(fc.w_2::class.java)) {
                    try {
                        // params goes through unchanged. A null payload has already failed at the
                        // Bundle cast above, so a.b.a never sees null here.
                        logger.b.a("fb_mobile_login_heartbeat", params)
                    } catch (e: Throwable) {
                        bc.a_2.a(e, fc.w_2::class.java)
                    }
                }
            }
        }
    }
}

/*
 * Runs one of three actions by kind: calling a on a holder, forwarding a closed camera device to
 * callback.a.onClosed, or, for any other kind, restarting the tracker's repeating timer with the
 * given task.
 */
package app.tasks

import android.hardware.camera2.CameraDevice
import java.util.Timer
import java.util.TimerTask

class TimerRunnable(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as h0.t1_2.c_2
                holder.a()
            }
            1 -> {
                val callback = target as y.v_2.b_2
                val device = payload as CameraDevice
                callback.a.onClosed(device)
            }
            else -> {
                val tracker = target as lb.f_2
                val task = payload as TimerTask
                // Skipped while the class is flagged as crashing; failures are reported instead of thrown
                if (!bc.a_2.b(lb.f_2::class.java)) {
                    try {
                        try {
                            // The old timer is cancelled and d is cleared before a new Timer
                            // replaces the one held in c. The task runs at once and then every
                            // 1000 ms at a fixed rate.
                            tracker.c?.cancel()
                            tracker.d = null
                            val timer = Timer()
                            timer.scheduleAtFixedRate(task, 0L, 1000L)
                            tracker.c = timer
                        } catch (ignored: Exception) {
                        }
                    } catch (e: Throwable) {
                        bc.a_2.a(e, lb.f_2::class.java)
                    }
                }
            }
        }
    }
}

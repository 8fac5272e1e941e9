/*
 * Runs one of five independent actions by kind, casting target and payload for the chosen branch.
 * The branches are: a camera call with a follow-up that always runs, a font callback, a notifier
 * operation gated on set membership, a two-stage callback fan-out, and a one-shot preview hookup.
 */
package app.tasks

import android.graphics.Typeface
import android.util.Pair
import androidx.core.content.res.ResourcesCompat
import java.util.ArrayList

class BatchRunnable(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val camera = target as x.i0_2
                val names = payload as List<*>
                try {
                    camera.H(names)
                } finally {
                    camera.t.j()
                }
            }
            1 -> {
                (target as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface)
            }
            2 -> {
                val notifier = target as a3.c1_2
                val op: a3.c1_2.d_2 = payload as a3.c1_2.c_2
                // op is applied only while it is still in notifier.b, so an op removed before this
                // runs does nothing.
                if (notifier.b.contains(op)) {
                    op.a.f(op.c.T, notifier.a)
                }
            }
            3 -> {
                val dispatcher = target as ArrayList<Pair<*, *>>
                val queue = payload as hb.d0_2
                // Every pair handler runs before any queue.p callback. Casts are checked per
                // element, so a wrong element fails midway, after the earlier handlers have
                // already run.
                for (pair in dispatcher) {
                    val handler = pair.first as app.network2.z_2.b_2
                    val data = pair.second as hb.e0_2
                    handler.a(data)
                }
                for (callback in queue.p as ArrayList<app.network2.d0_2.a_2>) {
                    callback.b(queue)
                }
            }
            else -> {
                val preview = target as rk.d_2
                val frameCallback = payload as rk.m_2
                val manager = preview.c
                val camera = manager.a
                // Arming needs both a non-null manager.a and a true manager.e, otherwise
                // frameCallback is dropped. The callback is written into the shared
                // previewCallback, so a later request overwrites an earlier one.
                if (camera != null && manager.e) {
                    val previewCallback = manager.m
                    previewCallback.a = frameCallback
                    camera.setOneShotPreviewCallback(previewCallback)
                }
            }
        }
    }
}

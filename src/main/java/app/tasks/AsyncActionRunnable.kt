/*
 * Dispatches one of four actions by kind, unpacking target and payload by cast. Kind 1 acts only
 * while camera.g is false, and then calls b, c and d in that order, with d taking the request.
 * Kind 2 detaches a finished session from the view only if it is still the stored one. The default
 * branch adds an event to a shared store under its lock, then either flushes at once or arms a
 * single delayed flush.
 */
package app.tasks

import java.util.concurrent.TimeUnit

class AsyncActionRunnable(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val snapshot = target as x.c3_2
                val item = payload as x.x2_2
                snapshot.f.r(item)
            }
            1 -> {
                val controller = target as g0.c0_2
                val request = payload as e0.o0_2
                val camera = controller.f as g0.d0_2
                i0.n_2.a()
                if (!camera.g) {
                    camera.b()
                    camera.c()
                    camera.d(request)
                }
            }
            2 -> {
                val view = target as androidx.camera.view.f_2
                val session = payload as e0.t1_2
                // This is an identity check. h and g are cleared only when this session is the one
                // still stored, so a newer session stored since is kept. The l cleanup below runs
                // in both cases.
                if (view.h === session) {
                    view.h = null
                    view.g = null
                }
                // The cleanup is run once and l is then nulled, so running this branch again does
                // not repeat it.
                view.l?.let { cleanup ->
                    (cleanup as u0.h_2).a()
                    view.l = null
                }
            }
            else -> {
                val appId = target as ib.a_2
                val event = payload as ib.d_2
                // Skipped while the class is flagged as crashing; failures are reported instead of thrown
                if (!bc.a_2.b(ib.j_2::class.java)) {
                    try {
                        val store = ib.j_2.b
                        // Holding the store's monitor across c and a keeps the lookup and the
                        // append together for any other code that locks the same store. When c
                        // returns null, the event is dropped.
                        synchronized(store) {
                            val accumulator = store.c(appId)
                            accumulator?.a(event)
                        }
                        // Worked case: outside EXPLICIT_ONLY, if b() returns 101 the flush runs
                        // now with EVENT_THRESHOLD. If it returns 100, or the mode is
                        // EXPLICIT_ONLY, control falls to the timer branch.
                        if (ib.o_2.c.b() != ib.l_2.b_2.EXPLICIT_ONLY &&
                            ib.j_2.b.b() > 100) {
                            ib.j_2.d(ib.t_2.EVENT_THRESHOLD)
                        } else if (ib.j_2.d == null) {
                            ib.j_2.d = ib.j_2.c.schedule(
                                ib.j_2.e,
                                15L,
                                TimeUnit.SECONDS
                            )
                        }
                    } catch (e: Throwable) {
                        bc.a_2.a(e, ib.j_2::class.java)
                    }
                }
            }
        }
    }
}

/*
 * Implements several single-method callback interfaces in one class and picks the behaviour of h
 * from the type code given to the constructor. The companion object holds four shared instances.
 * With type 3, h copies its flag into lb.b_2.f. With any other type and a true flag, h installs a
 * default uncaught exception handler once under a lock, then may read stored report files and send
 * those that qualify as one batch. a calls c on its argument, apply always throws, and invoke does
 * nothing.
 */
package app.events

import java.io.File
import java.util.ArrayList
import datastore.e_2
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.FlagSet
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import org.json.JSONException
import org.json.JSONObject
import tc.q_2
import wb.l_2

class CrashShieldCallback(private val type: Int) : q_2.a_2, ListenerSet.IterationFinishedEvent<Any>,
    e_2, l_2.a_2 {
    /**
     * For every type other than 3, a false argument makes h do nothing.
     */
    override fun h(crashShieldHandler: Boolean) {
        when (type) {
            3 -> {
                if (crashShieldHandler) {
                    // The write is skipped when bc.a_2.b returns true for lb.b_2. Any throwable
                    // from it goes to bc.a_2.a and is not propagated.
                    if (!bc.a_2.b(lb.b_2::class.java)) {
                        try {
                            lb.b_2.f.set(true)
                        } catch (e: Throwable) {
                            bc.a_2.a(e, lb.b_2::class.java)
                        }
                    }
                } else {
                    if (!bc.a_2.b(lb.b_2::class.java)) {
                        try {
                            lb.b_2.f.set(false)
                        } catch (e: Throwable) {
                            bc.a_2.a(e, lb.b_2::class.java)
                        }
                    }
                }
            }

            else -> {
                if (crashShieldHandler) {
                    val handlerCompanion = ac.c_2.b
                    // Locking the shared companion value keeps two concurrent calls from both
                    // seeing d as null and installing two handlers.
                    synchronized(handlerCompanion) {
                        if (hb.w_2.c()) {
                            handlerCompanion.a()
                        }
                        // Installs the crash handler once, wrapping the current default handler.
                        if (ac.c_2.d == null) {
                            val handler = ac.c_2(Thread.getDefaultUncaughtExceptionHandler())
                            ac.c_2.d = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }
                    // Everything up to setting bc.a_2.c runs only when l_2.c returns true for
                    // CrashShield.
                    if (l_2.c(l_2.b_2.CrashShield)) {
                        yb.b_2.a = true
                        if (hb.w_2.c() &&
                            !wb.h0_2.C()
                        ) {
                            // Sends the stored crash shield reports as one batch.
                            val validReports: Array<File> =
                                yb.g_2.b()?.listFiles(yb.e_2.a) ?: arrayOf()
                            val reports = ArrayList<hb.z_2>()
                            // Each file is parsed, and only those whose parsed data returns true
                            // from c() become requests.
                            for (report in validReports) {
                                val crashData = yb.c_2.a_2.a(report)
                                if (crashData.c()) {
                                    val log = JSONObject()
                                    // A JSONException drops only the current report, and the loop
                                    // goes on with the next file.
                                    try {
                                        log.put("crash_shield", crashData.toString())
                                        // If hb.w_2.b() returned "v", the path would be
                                        // "v/instruments".
                                        val path = String.format("%s/instruments", hb.w_2.b())
                                        reports.add(hb.z_2.j.i(null, path, log, yb.a_2(crashData)))
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                            // When no file qualifies, no batch is sent.
                            if (reports.isNotEmpty()) {
                                hb.z_2.j.d(hb.d0_2(reports))
                            }
                        }
                        // This is set even when the reporting step was skipped or sent nothing.
                        bc.a_2.c = true
                    }
                    // The result of this call is discarded.
                    l_2.c(l_2.b_2.ThreadCheck)
                }
            }
        }
    }

    override fun a(p1: Any?) {
        (p1 as u3.j_2.a_2).c()
    }

    companion object {
        /**
         * Types 0, 1 and 4 all take the else branch of h, so they differ from each other only in
         * how they are used through the other interfaces.
         */
        val ZERO: CrashShieldCallback = CrashShieldCallback(0)
        val ONE: CrashShieldCallback = CrashShieldCallback(1)
        val THREE: CrashShieldCallback = CrashShieldCallback(3)
        val FOUR: CrashShieldCallback = CrashShieldCallback(4)
    }

    /**
     * This never returns: every call wraps the argument as the cause of a new
     * SynchronizationException and throws it.
     */
    override fun apply(p1: Any?): Any? {
        val cause = p1 as Throwable
        throw SynchronizationException("Timed out while trying to open db.", cause)
    }

    override fun invoke(listener: Any, flagSet: FlagSet) {}
}

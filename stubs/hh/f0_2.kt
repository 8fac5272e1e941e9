/*
 * Stand-in for Firebase Crashlytics' CrashlyticsReport (firebase-crashlytics is not served) under
 * the minified name the app's merged callbacks use: a crash report that can give its JSON form,
 * which the report sender's transform (lh.a_2) turns into bytes.
 */
package hh

import org.json.JSONObject

abstract class f0_2 {
    abstract fun toJson(): JSONObject

    /*
     * CrashlyticsReport.Session.Event.Application.ProcessDetails under its minified nesting
     * (e_2.d_2.a_2.c_2), as the app's ProcessInfoProvider builds and reads it: a process's name,
     * pid (b()), importance and whether it is the app's default process.
     */
    class e_2 {
        class d_2 {
            class a_2 {
                class c_2(
                    @JvmField val processName: String,
                    private val pid: Int,
                    @JvmField val importance: Int,
                    @JvmField val defaultProcess: Boolean,
                ) {
                    /** The process id. */
                    fun b(): Int = pid
                }
            }
        }
    }
}

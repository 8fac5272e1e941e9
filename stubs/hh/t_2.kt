/*
 * Stand-in for Firebase Crashlytics' AutoValue_CrashlyticsReport_Session_Event_Application_ProcessDetails
 * (firebase-crashlytics is not served) under its minified name: its builder (a_2), with e = process
 * name, d = pid, c = importance, b = default process, and a() = build.
 */
package hh

class t_2 {
    class a_2 {
        private var processName: String? = null
        private var pid: Int? = null
        private var importance: Int? = null
        private var defaultProcess: Boolean? = null

        fun e(processName: String): a_2 = apply { this.processName = processName }

        fun d(pid: Int): a_2 = apply { this.pid = pid }

        fun c(importance: Int): a_2 = apply { this.importance = importance }

        fun b(defaultProcess: Boolean): a_2 = apply { this.defaultProcess = defaultProcess }

        /** Builds the details; every field must have been set. */
        fun a(): f0_2.e_2.d_2.a_2.c_2 {
            val missing = listOfNotNull(
                "processName".takeIf { processName == null },
                "pid".takeIf { pid == null },
                "importance".takeIf { importance == null },
                "defaultProcess".takeIf { defaultProcess == null },
            )
            check(missing.isEmpty()) { "Missing required properties: $missing" }
            return f0_2.e_2.d_2.a_2.c_2(processName!!, pid!!, importance!!, defaultProcess!!)
        }
    }
}

/*
 * Stand-in for Firebase Crashlytics' CrashlyticsReportJsonTransform (not served) under the minified
 * names the app's merged app.callbacks.AppCallbacks uses: b is the shared transform, j(report) the
 * report as JSON text (reportToJson).
 */
package lh

import hh.f0_2

class a_2 {
    fun j(report: f0_2): String = report.toJson().toString()

    companion object {
        @JvmField
        val b = a_2()
    }
}

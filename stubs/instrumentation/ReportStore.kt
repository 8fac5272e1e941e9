/*
 * Stand-in for the Facebook SDK's InstrumentUtility.deleteFile (the SDK is not served): reports are
 * files in the folder the report writer stand-in (yb.g_2, InstrumentUtility under its minified
 * name) keeps them in; markReported deletes one that the server has taken.
 */
package instrumentation

import java.io.File

object ReportStore {
    /** Deletes the report file named id; false when there is none. */
    @JvmStatic
    fun markReported(id: String?): Boolean {
        if (id == null) return false
        val dir = yb.g_2.b() ?: return false
        return File(dir, id).delete()
    }
}

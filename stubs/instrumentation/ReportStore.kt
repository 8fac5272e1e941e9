/*
 * Stand-in for the Facebook SDK's InstrumentUtility file store (not served): reports are files in
 * the app's cache folder "instrument"; markReported deletes a report that the server has taken.
 */
package instrumentation

import app.network2.AppFlags
import java.io.File

object ReportStore {
    private const val DIR = "instrument"

    /** The reports folder, or null before the SDK has an application context. */
    @JvmStatic
    fun directory(): File? {
        val context = AppFlags.getContext() ?: return null
        val dir = File(context.cacheDir, DIR)
        return if (dir.exists() || dir.mkdirs()) dir else null
    }

    /** Deletes the report file named id; false when there is none. */
    @JvmStatic
    fun markReported(id: String?): Boolean {
        if (id == null) return false
        val dir = directory() ?: return false
        return File(dir, id).delete()
    }
}

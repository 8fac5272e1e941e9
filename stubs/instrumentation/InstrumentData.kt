/*
 * Stand-in for the Facebook SDK's InstrumentData (com.facebook.android:facebook-core, not served):
 * one stored crash/error report, named by its file under the instrument folder, with the time it
 * was written. Reports order newest first (one without a time sorts first); a() (the SDK's clear)
 * deletes the report's file once the server has taken it. app.report.ReportData is the same class.
 */
package instrumentation

class InstrumentData(
    @JvmField val id: String,
    @JvmField val timestamp: Long?,
) : Comparable<InstrumentData> {

    fun a() {
        ReportStore.markReported(id)
    }

    /** Whether the report can be sent (the SDK's isValid): it has the time it was written. */
    fun c(): Boolean = timestamp != null

    /** The report as sent: the JSON text of its file (empty once the file is gone). */
    override fun toString(): String =
        yb.g_2.b()?.let { java.io.File(it, id) }?.takeIf { it.exists() }?.readText() ?: ""

    override fun compareTo(other: InstrumentData): Int {
        val ts = timestamp ?: return -1
        val otherTs = other.timestamp ?: return 1
        return otherTs.compareTo(ts)
    }
}

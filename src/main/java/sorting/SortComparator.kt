/*
 * Orders objects by one of three rules chosen by kind: entry index, event time, or
 * InstrumentData's own compareTo, with one shared instance per rule in the companion. Kind 0
 * subtracts indices, so indices 3 and 7 give -4. Any kind other than 0 or 1 takes the ranked path.
 */
package sorting

import events.TimedEvent
import guard.CrashGuard
import instrumentation.InstrumentData
import reports.InstrumentReports

class SortComparator(val kind: Int) : Comparator<Any> {

    override fun compare(l: Any, r: Any): Int {
        return when (kind) {
            0 -> ((l as IndexedGroup.Entry).index - (r as IndexedGroup.Entry).index)
            1 -> (l as TimedEvent).time.compareTo((r as TimedEvent).time)
            else -> {
                val left = l as InstrumentData
                val right = r as InstrumentData
                val reports = InstrumentReports.INSTANCE
                // Stays 0, meaning equal, when the guard blocks the comparison or compareTo
                // throws.
                var result = 0
                // The comparison is skipped while the guard blocks the reports class.
                if (!CrashGuard.isBlocked(InstrumentReports::class.java)) {
                    try {
                        result = left.compareTo(right)
                    } catch (e: Throwable) {
                        // The throwable is passed to CrashGuard instead of propagating out of the
                        // sort.
                        CrashGuard.handle(e, InstrumentReports::class.java)
                    }
                }
                result
            }
        }
    }

    companion object {
        @JvmField
        val ORDER_BY_INDEX: SortComparator = SortComparator(0)
        @JvmField
        val ORDER_BY_TIME: SortComparator = SortComparator(1)
        @JvmField
        val ORDER_BY_RANK: SortComparator = SortComparator(2)
    }
}

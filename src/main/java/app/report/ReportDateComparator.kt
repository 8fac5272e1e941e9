/*
 * Orders reports with null timestamps first, then the rest newest first.
 */
package app.report

object ReportDateComparator : Comparator<ReportData> {
    override fun compare(o1: ReportData, o2: ReportData): Int {
        val d1: Long? = o1.timestamp
        val d2: Long? = o2.timestamp


        return when {
            d1 == null && d2 == null -> 0
            d1 == null -> -1
            d2 == null -> 1
            else -> d2.compareTo(d1)
        }
    }
}

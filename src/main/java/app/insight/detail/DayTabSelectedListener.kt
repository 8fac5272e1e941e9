package app.insight.detail

import app.insight.InsightPeriod

/** A tab of the period bar picked: reloads the top links for that tab's period (7, 30 or 90 days). */
class DayTabSelectedListener(private val fragment: TopPerformingLinkFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.requestInsightCard(InsightPeriod.entries[position].days)
    }
}

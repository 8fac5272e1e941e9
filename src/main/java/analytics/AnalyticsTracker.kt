package analytics

import app.analytics.AstraAnalytics

/**
 * What the block picker records when a block type is chosen: a content-select event through the
 * app's analytics helper.
 */
class AnalyticsTracker(private val analytics: AstraAnalytics) {
    fun track(condition: String) = analytics.logContentSelect(condition)
}

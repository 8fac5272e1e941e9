/*
 * Click handler for the top performing link. It logs an analytics event carrying the
 * TOP_PERFORMING_LINK condition, then opens DetailInsightActivity for the fragment's cardId with
 * is_open_notification false.
 */
package app.insight

import android.os.Bundle
import android.view.View
import app.analytics.TopLinkCondition
import app.ui.util.startActivityWithExtras
import com.lanvirix.android.snapcard.ui.insights.detail.DetailInsightActivity

internal class TopPerformingLinkClickListener(
    private val fragment: InsightFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        var analyticsHelper = fragment.getAnalyticsHelper()
        // Logging is skipped when either the helper or its analytics instance is null, but
        // navigation below still runs.
        if (analyticsHelper != null) {
            val condition = TopLinkCondition.TOP_PERFORMING_LINK.condition
            val firebaseAnalytics = analyticsHelper.analytics
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("fba_astra_insight" , Bundle().apply { putString("insight_condition" , condition) })
            }
        }
        val attachedfragmentActivity = fragment.activity
        // fragment.activity is null while detached, so the detail screen is only started when
        // attached.
        if (attachedfragmentActivity != null) {
            attachedfragmentActivity.startActivityWithExtras(DetailInsightActivity::class.java , {
                putBoolean("is_open_notification" , false)
                putString("card_id" , fragment.cardId)
            })

        }
    }
}

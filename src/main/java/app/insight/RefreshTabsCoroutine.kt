/*
 * After a one-second delay it clears the root's refreshing flag. It then re-requests insight data
 * for the selected tab's period, the notification badge and the notifications.
 */
package app.insight

import com.lanvirix.android.snapcard.databinding.FragmentInsightBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class RefreshTabsCoroutine(
    private val binding: FragmentInsightBinding,
    private val fragment: InsightFragment
) {
    suspend fun invoke(scope: CoroutineScope):Unit{
        delay(1000L)
        binding.root.isRefreshing = false
        // The selected tab's index picks from InsightPeriod.entries, so the tab order must match
        // the enum order.
        fragment.requestInsightCard(cardId = fragment.cardId , InsightPeriod.entries[binding.tabLayoutDay.selectedTabPosition].days)
        fragment.requestBadgeNotification()
        fragment.requestNotification()
    }
}

/*
 * Requests the next page from the fragment once the last item is fully visible and hasMore is
 * false.
 */
package app.insights.notification

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(private val fragment: RecentNotificationFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        val lastScrollItemPosition = layoutManager?.findLastCompletelyVisibleItemPosition() ?: -1
        if (lastScrollItemPosition == (fragment.notifications.size - 1)) {
            if (!fragment.hasMore)
                fragment.requestData()
        }
    }
}

/*
 * Applies a search query to the contact list, then shows or hides the empty-search message. When
 * nothing matches a non-blank query, the message's subtitle is filled with the query and the query
 * is highlighted.
 */
package app.invite.actions

import app.ui.util.highlightSubstring
import app.ui.util.setGone
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.network.invite.InviteFriendActivity
import kotlinx.coroutines.delay

class SearchTextCoroutine(
    private val activity: InviteFriendActivity,
    private val query: String
) {
    suspend fun search(): Unit = with(activity) {
        val adapter = binding.rcvContact.adapter as? ContactAdapter ?: return

        adapter.filter.filter(query)
        adapter.notifyDataSetChanged()
        // Filter.filter works asynchronously, so this pause gives the result time to publish
        // before itemCount is read.
        delay(100)

        if (adapter.itemCount == 0 && query.isNotBlank()) {
            binding.tvEmptySubtitle.text = getString(R.string.not_found_description, query)
            binding.tvEmptySubtitle.highlightSubstring(query)
            binding.groupEmptySearch.setVisible()
        } else {
            binding.groupEmptySearch.setGone()
        }
    }
}

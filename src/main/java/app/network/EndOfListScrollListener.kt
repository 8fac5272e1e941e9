/*
 * Asks NetworkFragment for more data when the last entry of fragment.items is fully visible and no
 * load is running.
 */
package app.network

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndOfListScrollListener(
    private val fragment: NetworkFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        layoutManager?.let { llm ->
            val lastVisibleItem = llm.findLastCompletelyVisibleItemPosition()
            // This check runs on every scroll callback, so the isLoading check is what stops
            // repeated requests. With an empty list both sides equal -1, because NO_POSITION is
            // -1.
            if (lastVisibleItem == fragment.items.size - 1) {
                if (!fragment.isLoading) {
                    fragment.requestData(false)
                }
            }
        }
    }
}

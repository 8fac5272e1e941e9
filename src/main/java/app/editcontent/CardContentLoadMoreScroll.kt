/*
 * Loads the next page of card contents when a scroll leaves the list unable to move further down
 * and the fragment reports more contents.
 */
package app.editcontent

import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditFragment

class CardContentLoadMoreScroll(private val f: CardContentEditFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!recyclerView.canScrollVertically(1) && f.hasMoreContents) {
            f.page++
            f.requestCardContents()
        }
    }
}

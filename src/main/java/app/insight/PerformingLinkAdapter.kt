/*
 * Shows CardLinkTap rows with title, URL and total tap count, and hides the bottom divider on the
 * last displayed row.
 */
package app.insight

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.CardLinkTap
import com.lanvirix.android.snapcard.databinding.ItemPerformingLinkBinding
import app.ui.util.setInvisible
import app.ui.util.setVisible

class PerformingLinkAdapter(
    private val items: List<CardLinkTap>,
    private val isLimited: Boolean = false
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // When isLimited is true every item is shown; otherwise at most three are, so five items
        // give a count of 3.
        return if (isLimited || (items.size <= 3)) items.size else 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LinkViewHolder(
            ItemPerformingLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tap: CardLinkTap = items.get(position)

        // The cast holds because onCreateViewHolder only ever creates LinkViewHolder.
        with((holder as LinkViewHolder).binding) {
            tvTitle.text = tap.linkTitle
            tvLink.text = tap.linkUrl
            tvCount.text = tap.totalAmount.toString()

            // Uses itemCount rather than items.size, so with five items capped to 3 the divider
            // hides at position 2.
            if (holder.bindingAdapterPosition == (itemCount - 1)) {
                viewBottom.setInvisible()
            } else {
                viewBottom.setVisible()
            }
        }
    }

    inner class LinkViewHolder(val binding: ItemPerformingLinkBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )
}

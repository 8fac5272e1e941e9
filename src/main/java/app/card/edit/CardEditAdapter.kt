/*
 * Shows a shared mutable card list as editable rows. The adapter only reads the list. Moves,
 * deletes and edits are reported through onMove, onDelete and onEdit as adapter positions, and the
 * owner must change the list and notify. Drags run through itemTouchHelper, which must be attached
 * to the RecyclerView before startDrag has any effect; swiping is disabled.
 */
package app.card.edit

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.model.Card
import com.lanvirix.android.snapcard.databinding.ItemCardEditBinding as SwipeItemBinding
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import com.bumptech.glide.Glide

class CardEditAdapter(private val cards: MutableList<Card>) :
    RecyclerView.Adapter<CardEditAdapter.CardViewHolder>() {

    /**
     * Gets the from and to adapter positions each time a dragged row passes another; all three
     * callbacks do nothing until they are assigned.
     */
    var onMove: (Int, Int) -> Unit = { _, _ -> }
    var onDelete: (Int) -> Unit = { }
    var onEdit: (Int) -> Unit = { }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = SwipeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = cards[position]
        with(holder.binding) {
            // If the title or the company is null or empty, the fixed "Job Title" text is shown
            // instead of the formatted line.
            val content = if (!card.jobTitle.isNullOrEmpty() && !card.companyName.isNullOrEmpty()) {
                holder.itemView.context.getString(
                    R.string.card_job_desc_at,
                    card.jobTitle,
                    card.companyName
                )
            } else "Job Title"

            tvNameCard.text = card.name
            tvJob.text = content

            val src = card.avatar?.src
            if (src != null) {

                Glide.with(holder.itemView)
                    .load(src)
                    .placeholder(R.drawable.ic_avatar)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(imgAvatar)

            } else {
                // Clearing the pending Glide request keeps a recycled row from later showing the
                // previous card's avatar.
                Glide.with(holder.itemView).clear(imgAvatar)
                imgAvatar.setImageResource(R.drawable.ic_avatar)
            }
        }
    }

    override fun getItemCount() = cards.size

    @SuppressLint("ClickableViewAccessibility")
    inner class CardViewHolder(val binding: SwipeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.imgDraggable.setOnTouchListener(DragTouchListener(this@CardEditAdapter, this))

            binding.imgRemove.setOnDebouncedClickListener {
                binding.swipeLayout.close()
            }

            binding.imgDelete.setOnDebouncedClickListener {
                // adapterPosition is -1 (NO_POSITION) while the row is pending removal or layout,
                // and it is forwarded as is.
                onDelete(adapterPosition)
            }

            binding.imgEdit.setOnDebouncedClickListener {
                onEdit(adapterPosition)
            }

            // Clicks on the drag handle do nothing; dragging starts from its touch listener
            binding.imgDraggable.setOnDebouncedClickListener {

            }
        }
    }

    // ItemTouchHelper logic
    val itemTouchHelper = ItemTouchHelper(object :
        ItemTouchHelper.Callback() {

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Only vertical dragging is allowed; the swipe flags are 0, so onSwiped is never
            // called.
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            // Returning true accepts the move; the list itself changes only if the onMove callback
            // reorders it.
            onMove(from, to)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // Disable swipe
        }
    })
}

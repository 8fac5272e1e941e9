/*
 * Lists share actions in a RecyclerView and sends taps back through the swappable onItemClick
 * callback. Each row is inflated from a view binding, shows the item's icon and title string, and
 * hides its line view only on the final row. Click listeners are attached once per holder at
 * creation rather than on every bind, so they look up the current item by adapter position when
 * tapped.
 */
package app.cardshare.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.MenuItem as ActionShareCard
import com.lanvirix.android.snapcard.databinding.ItemActionShareCardBinding
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible

class ActionShareAdapter(private val items: List<ActionShareCard>) :
    RecyclerView.Adapter<ActionShareAdapter.ActionViewHolder>() {

    /**
     * Receives the ordinal of the tapped item's type, not its list position, and stays a no-op
     * until a caller assigns it.
     */
    var onItemClick: (Int) -> Unit = NoOpIndexCallback

    object NoOpIndexCallback : (Int) -> Unit {
        override fun invoke(index: Int) {
            // No-op default callback
        }
    }

    inner class ActionViewHolder(val binding: ItemActionShareCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.viewRoot.setOnDebouncedClickListener {
                // The holder is reused across rows, so the position is read at tap time instead of
                // being captured when the listener is set.
                onItemClick(items[bindingAdapterPosition].type.ordinal)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val itemView = ItemActionShareCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActionViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        val item = items[position]

        val lineView: View = holder.binding.viewLine

        // The last row hides the line and all other rows show it; with 3 items, only position 2
        // hides it.
        when (holder.bindingAdapterPosition) {
            items.size - 1 -> lineView.setGone()
            else -> lineView.setVisible()
        }

        holder.binding.imgAction.setImageResource(item.iconRes)
        holder.binding.tvAction.text = holder.itemView.context.getString(item.titleRes)
    }

}

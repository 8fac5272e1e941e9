/*
 * Shows a fixed array of card actions as a list, each row showing the action's title string in the
 * action's title color. A debounced tap on a row calls the `onItemClick` callback with that row's
 * position. The callback is read when the tap happens, so assigning it after the adapter is built
 * still affects rows that already exist.
 */
package app.ui.actionmore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.CardAction as ActionMoreCardData
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.databinding.ItemActionMoreCardBinding

class ActionMoreCardAdapter(val items: Array<ActionMoreCardData>) :
    RecyclerView.Adapter<ActionMoreCardAdapter.ViewHolder>() {

    /**
     * A no-op by default, so taps do nothing until a caller assigns a handler.
     */
    var onItemClick: (Int) -> Unit = {}

    inner class ViewHolder(val binding: ItemActionMoreCardBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.viewRoot.setOnDebouncedClickListener {
                // The position is read at tap time, so a recycled holder reports the row it is
                // bound to now.
                onItemClick(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            ItemActionMoreCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // `titleRes` and `colorTitleRes` are resource ids resolved against the row's own context.
        holder.binding.tvTitle.text = holder.itemView.context.getString(item.titleRes)
        holder.binding.tvTitle.setTextColor(
            ContextCompat.getColor(holder.itemView.context, item.colorTitleRes)
        )
    }
}

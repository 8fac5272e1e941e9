/*
 * Renders the set-up checklist. Each row shows a checked or unchecked icon and struck-through or
 * plain label text, chosen from the step's completion flag. Each row also shows an action icon and
 * title chosen by its adapter position. Row clicks are debounced and reported by position through
 * onItemClick, which callers replace.
 */
package app.setup

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.Step
import com.lanvirix.android.snapcard.databinding.ItemSetUpStepBinding
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R

/**
 * Each bind reads list, and its size is the item count; the icons and titles come from the
 * position, not from the Step itself.
 */
class SetUpStepAdapter(val list: List<Step>) : RecyclerView.Adapter<SetUpStepAdapter.SetUpStepViewHolder>() {
    /**
     * The default does nothing, so clicks are ignored until a caller assigns a handler. The holder
     * reads this property at click time, so a handler assigned after holders exist still takes
     * effect.
     */
    var onItemClick: (Int) -> Unit = { _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetUpStepViewHolder = SetUpStepViewHolder(ItemSetUpStepBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SetUpStepViewHolder, position: Int) {
        list.get(position).let {
            holder.binding.apply {
                label.apply {
                    // A null isComplete counts as incomplete here: it gives the unchecked icon and
                    // plain text.
                    if (it.isComplete == true) {
                        icon.setImageResource(R.drawable.ic_check)
                        paintFlags = (paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                    } else {
                        icon.setImageResource(R.drawable.ic_uncheck)
                        // Assigning 0 clears every paint flag, not only the strike-through set in
                        // the other branch, so a recycled row loses its line.
                        paintFlags = 0
                    }
                }
                // Title and action icon depend only on position. For example, position 2 gets the
                // step 3 title and icon whatever that Step holds, and positions past 6 match no
                // branch.
                when (holder.bindingAdapterPosition) {
                    0 -> {
                        actionIcon.setImageResource(R.drawable.ic_set_up_step_1)
                        label.text = holder.itemView.context.getString(R.string.set_up_step_1_title)
                    }

                    1 -> {
                        actionIcon.setImageResource(R.drawable.ic_set_up_step_2)
                        label.text = holder.itemView.context.getString(R.string.set_up_step_2_title)
                    }

                    2 -> {
                        actionIcon.setImageResource(R.drawable.ic_set_up_step_3)
                        label.text = holder.itemView.context.getString(R.string.set_up_step_3_title)
                    }

                    3 -> {
                        actionIcon.setImageResource(R.drawable.ic_set_up_step_4)
                        label.text = holder.itemView.context.getString(R.string.set_up_step_4_title)
                    }

                    4 -> {
                        actionIcon.setImageResource(R.drawable.ic_set_up_step_5)
                        label.text = holder.itemView.context.getString(R.string.set_up_step_5_title)
                    }

                    5 -> {
                        actionIcon.setImageResource(R.drawable.ic_set_up_step_6)
                        label.text = holder.itemView.context.getString(R.string.set_up_step_6_title)
                    }

                    6 -> {
                        actionIcon.setImageResource(R.drawable.ic_set_up_step_7)
                        label.text = holder.itemView.context.getString(R.string.set_up_step_7_title)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Inner so the listener can reach the adapter's current onItemClick; the listener is set once
     * per holder and reused across binds.
     */
    inner class SetUpStepViewHolder(val binding: ItemSetUpStepBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            binding.getRoot().setOnDebouncedClickListener {
                // bindingAdapterPosition is read at click time, so the reported index follows the
                // row after the holder is rebound.
                onItemClick(bindingAdapterPosition)
            }
        }
    }
}

/*
 * Shows a single-choice row of icons, given as drawable resource ids, in a RecyclerView. The
 * selected icon gets a highlight background and one tint color, and every other icon gets a second
 * tint color and no background. The selection changes by click or through selectPosition. A click
 * redraws the old and new rows and reports the new position through onItemSelected, which ignores
 * it by default.
 */
package app.cardadd.header

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.snapcard.R
import app.ui.binding.TwoImagesBinding
import java.util.Objects
import app.ui.util.setOnDebouncedClickListener

class PositionHeaderAdapter(emphasis: List<Int>) :
    RecyclerView.Adapter<PositionHeaderAdapter.PositionViewHolder>() {

    private val items: List<Int> = emphasis
    private var selectedPosition = 0
    private var previousPosition = 0

    var onItemSelected: (Int) -> Unit = PositionDefaultSelectListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PositionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_position_header, parent, false)
        Objects.requireNonNull(view, "rootView")
        val imageView = view as AppCompatImageView
        // The inflated layout's root is the image view itself, so both binding fields hold the
        // same view.
        val binding = TwoImagesBinding(imageView, imageView)

        return PositionViewHolder(binding)
    }

    /**
     * Sets the selection from code. Both fields take the new value, only that row is redrawn, and
     * onItemSelected is not called.
     */
    fun selectPosition(position: Int) {
        selectedPosition = position
        previousPosition = position
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: PositionViewHolder, position: Int) {

        // This local shadows the position parameter: it holds the item's drawable resource id, not
        // an index.
        val position: Int = items[position]

        holder.binding.run {
            val background = if (selectedPosition == holder.bindingAdapterPosition) {
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_emphasis)
            } else {
                null
            }

            val emphasisTextColor =
                if (selectedPosition == holder.bindingAdapterPosition) {
                    ContextCompat.getColor(holder.itemView.context, R.color.colorNeutral7)
                } else {
                    ContextCompat.getColor(holder.itemView.context, R.color.colorNeutral1)
                }

            image.setImageResource(position)
            image.background = background
            // The tint recolors the icon itself, so one drawable serves both the selected and
            // unselected states.
            image.imageTintList = ColorStateList.valueOf(emphasisTextColor)
        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    inner class PositionViewHolder(val binding: TwoImagesBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        init {
            binding.rootView.setOnDebouncedClickListener {

                // previousPosition still names the old row when that row is redrawn, and is
                // updated only afterwards.
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(selectedPosition)
                notifyItemChanged(previousPosition)
                previousPosition = bindingAdapterPosition

                onItemSelected(bindingAdapterPosition)
            }

        }
    }

    /**
     * Default callback that ignores the position, so clicks only move the highlight.
     */
    private object PositionDefaultSelectListener : (Int) -> Unit {
        override fun invoke(position: Int) {
        }
    }
}

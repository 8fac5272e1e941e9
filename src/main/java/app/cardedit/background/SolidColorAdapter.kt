/*
 * Lists hex colour strings as round swatches, with the last entry drawn as an add-colour button.
 * Selection lives in selectedIndex and previousIndex; each change re-binds the old and new rows,
 * so that only the selected row carries the outline. A row tap updates the selection and then
 * reports the position through onColorSelected, while a tap on the add button reports it through
 * onAddColorClick.
 */
package app.cardedit.background

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ItemSolidBinding
import app.ui.util.LayoutInflaterUtil
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.R

/**
 * Supports selecting a specific index, click callback, add-color click callback,
 * and programmatic selection via [setSelectedIndex].
 */
class SolidColorAdapter(val colors: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the first row is outlined before any tap; -1 matches no row and shows no
     * outline.
     */
    var selectedIndex: Int = 0
    var onColorSelected: (Int) -> Unit = {}
    var onAddColorClick: (Int) -> Unit = {}
    /**
     * The last selected position, re-bound on the next change so its outline is cleared.
     */
    var previousIndex = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Binds item_solid by hand and fails on the first missing child view
        val view = LayoutInflaterUtil.inflate(parent, R.layout.item_solid, parent, false)
        // If imgAddColor is found but imgColor is not, missingId already holds imgColor when the
        // exception is thrown.
        var missingId = R.id.imgAddColor
        val imgAddColor = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgAddColor)
        if (imgAddColor != null) {
            missingId = R.id.imgColor
            val imgColor = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgColor)
            if (imgColor != null) {
                val layout = view as ConstraintLayout
                // The ConstraintLayout root is passed twice, as root and as viewRoot, so the row
                // click listener covers the whole item.
                val itemLayoutBinding = ItemSolidBinding(layout, imgAddColor, imgColor, layout)
                return ColorViewHolder(itemLayoutBinding)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val colorHex = colors[position]
        val itemViewHolder = holder as ColorViewHolder
        if (selectedIndex == itemViewHolder.bindingAdapterPosition) {
            itemViewHolder.binding.root.background = ContextCompat.getDrawable(
                itemViewHolder.itemView.context, R.drawable.bg_outline_circle
            )
        } else {
            itemViewHolder.binding.root.background = null
        }
        // The last row shows the add icon in place of the swatch: with six colours, position 5 is
        // the add button.
        if (itemViewHolder.bindingAdapterPosition == colors.size - 1) {
            itemViewHolder.binding.imgColor.setGone()
            itemViewHolder.binding.imgAddColor.setVisible()
        } else {
            itemViewHolder.binding.imgColor.setVisible()
            itemViewHolder.binding.imgAddColor.setGone()
        }
        // This runs for every row, the add row included, so each string, the last one too, must
        // parse as a colour.
        itemViewHolder.binding.imgColor.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(colorHex))
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    /**
     * The JVM name avoids a clash with the setter that the var selectedIndex already generates.
     */
    @JvmName("selectIndex")
    fun setSelectedIndex(index: Int) {
        // Example: with 2 selected, setSelectedIndex(4) re-binds rows 4 and 2, outlining 4 and
        // clearing 2, and then remembers 4.
        selectedIndex = index
        notifyItemChanged(selectedIndex)
        notifyItemChanged(previousIndex)
        previousIndex = selectedIndex
    }

    inner class ColorViewHolder(val binding: ItemSolidBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        init {
            binding.viewRoot.setOnDebouncedClickListener {
                selectedIndex = bindingAdapterPosition
                notifyItemChanged(selectedIndex)
                notifyItemChanged(previousIndex)
                previousIndex = bindingAdapterPosition
                onColorSelected(bindingAdapterPosition)
            }
            binding.imgAddColor.setOnDebouncedClickListener {
                onAddColorClick(bindingAdapterPosition)
            }
        }
    }
}

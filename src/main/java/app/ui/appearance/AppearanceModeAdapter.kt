/*
 * Lists theme modes as equal-width tiles, each with an icon and a title, and reports a tapped
 * position through onSelected. Holders set their tile size once at creation from the screen width.
 * A click updates selectedIndex, refreshes the previous and new tiles and then passes the position
 * on. Binding marks the chosen tile through the container's selected state rather than through a
 * separate drawable.
 */
package app.ui.appearance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model.ThemeMode
import app.ui.binding.ListItemBinding
import app.ui.util.getScreenWidth
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R

class AppearanceModeAdapter(
    val items: Array<ThemeMode>,
    var selectedIndex: Int
) : RecyclerView.Adapter<AppearanceModeAdapter.ViewHolder>() {

    /**
     * Tile selected before the latest click; it is refreshed on the next click so its selected
     * state is cleared.
     */
    private var previousIndex: Int = selectedIndex
    var onSelected: (Int) -> Unit = {}

    inner class ViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private var itemWidth = 0
        private var itemHeight = 0

        init {
            val resources = binding.root.context.resources
            val itemSpaceCenter = resources.getDimensionPixelOffset(R.dimen.space_default)
            val itemSpaceEnd = resources.getDimensionPixelOffset(R.dimen.radius_default)

            // Three tiles share the width left after two center and two end spaces; for example
            // 1080 px with 16 and 24 gives (1080 - 80) / 3 = 333.
            itemWidth = (binding.root.context.getScreenWidth() - (itemSpaceCenter * 2 + itemSpaceEnd * 2)) / 3
            // Keeps a 112 to 96 width-to-height ratio, multiplying before dividing so less is lost
            // to integer division; a width of 336 gives a height of 288.
            itemHeight = itemWidth * 96 / 112

            val containerParam = binding.container.layoutParams

            containerParam.height = itemHeight
            containerParam.width = itemWidth

            // The whole row takes the click; notifying both rows before moving previousIndex lets
            // the old tile rebind as unselected.
            itemView.setOnDebouncedClickListener {
                selectedIndex = bindingAdapterPosition
                notifyItemChanged(selectedIndex)
                notifyItemChanged(previousIndex)
                previousIndex = bindingAdapterPosition
                onSelected(bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_appearance, parent, false)
        // Id of the view that is reported when it is missing
        var missingId = R.id.imgMode
        // Lookups run in order and missingId advances after each hit, so the exception names the
        // first absent view.
        val iconImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgMode)
        if (iconImage != null) {
            missingId = R.id.tvTitle
            val labelText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
            if (labelText != null) {
                val root = view as ConstraintLayout
                val binding = ListItemBinding(root, iconImage, labelText, root)
                return ViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        binding.labelText.text = item.title
        // Setting isSelected lets state-dependent backgrounds of the container mark the chosen
        // tile; no other view changes with the selection.
        binding.container.isSelected = (holder.bindingAdapterPosition == selectedIndex)
        binding.iconImage.setImageResource(item.resource)
    }

    override fun getItemCount(): Int = items.size
}

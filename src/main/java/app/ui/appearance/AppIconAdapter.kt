/*
 * Shows selectable app icons as rows with a name, an icon image and a check mark, and reports the
 * chosen position. Each holder sizes its icon once at creation from the screen width. A click
 * updates selectedIndex, redraws the old and new rows and then calls onSelected. onBindViewHolder
 * reads selectedIndex to pick the checked or unchecked drawable, so the selection lives only in
 * the adapter fields.
 */
package app.ui.appearance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model.IconOption
import app.ui.binding.ProfileHeaderBinding
import app.ui.util.getScreenWidth
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R

class AppIconAdapter(
 val items: Array<IconOption>,
 var selectedIndex: Int
) : RecyclerView.Adapter<AppIconAdapter.ViewHolder>() {
    /**
     * Row that showed the check mark before the latest click; it starts equal to selectedIndex so
     * the first click clears the initial selection.
     */
    private var previousIndex: Int = selectedIndex
    var onSelected: (Int) -> Unit = {}

    inner class ViewHolder(val binding: ProfileHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            val marginRight = binding.root.context.resources.getDimensionPixelOffset(R.dimen.icon_app_margin_center)
            val marginLeft = binding.root.context.resources.getDimensionPixelOffset(R.dimen.icon_app_margin_left)
            // Each margin is subtracted twice; for example a 1080 px screen with margins 16 and 24
            // gives 1080 - (32 + 48) = 1000, and integer division below gives 333 px per icon.
            val width = binding.root.context.getScreenWidth() - (marginRight * 2 + marginLeft * 2)
            val itemWidth = width / 3
            val params = binding.avatarImage.layoutParams

            params.width = itemWidth
            params.height = itemWidth
            binding.editContainer.setOnDebouncedClickListener {
                selectedIndex = bindingAdapterPosition
                // Both rows are refreshed before previousIndex moves, so the old row is rebound
                // with the unchecked drawable; moving previousIndex first would leave two rows
                // checked.
                notifyItemChanged(selectedIndex)
                notifyItemChanged(previousIndex)
                previousIndex = bindingAdapterPosition
                onSelected(bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app_icon, parent, false)
        // Id of the view that is reported when it is missing
        var missingId = R.id.imgCheck
        // Views are looked up in order and missingId advances after each success, so the exception
        // names the first absent view.
        val checkImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgCheck)
        if (checkImage != null) {
            missingId = R.id.imgIconApp
            val iconImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgIconApp)
            if (iconImage != null) {
                missingId = R.id.tvName
                val nameText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvName)
                if (nameText != null) {
                    val root = view as ConstraintLayout
                    val binding = ProfileHeaderBinding(root, checkImage, iconImage, nameText, root)
                    return ViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        binding.nameText.text = holder.itemView.context.getString(item.resourceName)
        binding.avatarImage.setImageResource(item.resourceLaunchIcon)
        // Because the check mark is chosen from selectedIndex at bind time, any notified row shows
        // the current selection.
        binding.coverImage.setImageResource(if (holder.bindingAdapterPosition == selectedIndex) R.drawable.ic_check else R.drawable.ic_uncheck)
    }

    override fun getItemCount(): Int = items.size
}

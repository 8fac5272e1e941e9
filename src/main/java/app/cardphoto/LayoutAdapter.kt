/*
 * Shows photo layout choices as square thumbnails with a label and a check mark, with one selected
 * at a time. onCreateViewHolder binds the item views by ID, the holder sizes the thumbnail from
 * the screen width, and onBindViewHolder loads the drawable, names it and draws the selected
 * state. A click stores the new index, redraws the new and old rows, and passes the label to
 * onLayoutSelected.
 */
package app.cardphoto

import app.ui.util.LayoutInflaterUtil
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.TwoImagesTextBinding
import app.ui.util.getScreenWidth
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import com.bumptech.glide.Glide

/**
 * images holds drawable resource IDs; ic_carousel and ic_grid map to their own names, and every
 * other ID is labeled as slide.
 */
class LayoutAdapter(val images: List<Int>, var onLayoutSelected: ((String) -> Unit)?) : RecyclerView.Adapter<LayoutAdapter.LayoutViewHolder>() {

    class LayoutViewHolder(val binding: TwoImagesTextBinding) : RecyclerView.ViewHolder(binding.rootView) {
        init {
            val context = binding.rootView.context
            val space = context.resources.getDimension(R.dimen.space_default)
            // Three square columns with four spaces around them
            val size = (context.getScreenWidth() - space * 4) / 3
            // For example, a 1080 px screen with a 16 px space gives (1080 - 64) / 3 = 338.67,
            // truncated to 338 px for both sides.
            binding.thumbnail.layoutParams.height = size.toInt()
            binding.thumbnail.layoutParams.width = size.toInt()
        }
    }

    /**
     * Index of the checked item; starting at 0 means the first item is checked before any click.
     */
    var selectedLayout = 0
    /**
     * Last selected index, kept so that row can be redrawn unchecked when another is picked.
     */
    var previousLayout = 0

    override fun onBindViewHolder(holder: LayoutViewHolder, position: Int) {
        val imageResId = images[position]
        val layoutName = when(imageResId) {
            R.drawable.ic_carousel ->  holder.itemView.context.getString(R.string.carousel)
            R.drawable.ic_grid ->  holder.itemView.context.getString(R.string.grid)
            else ->  holder.itemView.context.getString(R.string.slide)
        }

        // Marks the clicked item as selected and refreshes it and the previous one
        val layoutSelectAction: (Int, String) -> Unit = { position, layout ->
            selectedLayout = position
            notifyItemChanged(position)
            notifyItemChanged(previousLayout)
            previousLayout = position
            onLayoutSelected?.invoke(layout)
        }

        val binding = holder.binding
        // The position is read at click time, so it stays right after items move; the text passed
        // on is the localized name set below.
        binding.rootView.setOnDebouncedClickListener {
            layoutSelectAction(holder.bindingAdapterPosition, binding.label.text.toString())
        }

        Glide.with(holder.itemView.context).load(imageResId).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(binding.thumbnail)

        binding.label.text = layoutName

        // Only the row at selectedLayout gets the check icon and highlight; others get the empty
        // check and no background, which also clears a recycled holder.
        val backgroundDrawable = if (holder.bindingAdapterPosition == selectedLayout) {
            binding.image.setImageResource(R.drawable.ic_check)
             androidx.core.content.ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_animation_selected)
        } else {
            binding.image.setImageResource(R.drawable.ic_uncheck)
            null
        }
        binding.thumbnail.background = backgroundDrawable

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutViewHolder {
        val view = LayoutInflaterUtil.inflate(parent, R.layout.item_photo_layout, parent, false)
        // Look up each child view; the first one missing is reported
        var missingId = R.id.imgCheck
        val image = ViewBindings.findChildViewById(view, R.id.imgCheck) as AppCompatImageView?
        if (image != null) {
            missingId = R.id.imgPhotoLayout
            val thumbnail = ViewBindings.findChildViewById(view, R.id.imgPhotoLayout) as AppCompatImageView?
            if (thumbnail != null) {
                missingId = R.id.tvNameLayout
                val label = ViewBindings.findChildViewById(view, R.id.tvNameLayout) as AppCompatTextView?
                if (label != null) {
                    val itemBinding = TwoImagesTextBinding(view as ConstraintLayout, image, thumbnail, label)
                    return LayoutViewHolder(itemBinding)
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's ID for the
        // message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    override fun getItemCount(): Int {
        return images.size
    }
}

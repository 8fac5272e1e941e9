/*
 * Shows a list of ActionMenu entries as RecyclerView rows, each with a string-resource title, a
 * colored title and a tinted icon loaded through Glide. onCreateViewHolder inflates each row and
 * checks it, onBindViewHolder applies text, color and icon by position, and each holder passes
 * debounced title taps to the shared onItemClick callback with its adapter position. Until the
 * host assigns onItemClick, taps do nothing.
 */
package actionmenu

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.glide.GlideOptions
import app.model.ActionMenu
import com.lanvirix.android.snapcard.databinding.ItemActionMenuBinding as ImageTextBinding
import app.ui.util.setOnDebouncedClickListener
import androidx.core.content.ContextCompat

import com.lanvirix.android.snapcard.R
import com.bumptech.glide.Glide

import androidx.viewbinding.ViewBindings

class ActionMenuAdapter(val items: List<ActionMenu>) :
    RecyclerView.Adapter<ActionMenuAdapter.ActionViewHolder>() {

    /**
     * Every holder reads this property when the tap happens, so assigning it after the adapter is
     * built still takes effect.
     */
    var onItemClick: (Int) -> Unit = { }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        holder.binding.tvTitle.text = holder.itemView.context.getString(items[position].titleResource)
        holder.binding.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.context,items[position].colorResource))

        Glide.with(holder.itemView.context)
            .load(items[position].iconRes)
            .apply(GlideOptions.defaultOptions)
            .into(holder.binding.imgIcon)
        // The item's own color tints the icon only when its ordinal equals IMAGE_REMOVE's ordinal.
        // With the enum's values, only the remove row is tinted red and every other row uses
        // colorNeutral2. This works only when items are built with toMenuItem, which copies the
        // ordinal.
        holder.binding.imgIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context,
            if(items[position].ordinal == ImageAction.IMAGE_REMOVE.ordinal) items[position].colorResource else R.color.colorNeutral2
        ))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_action_menu, parent, false)
        // missingId always holds the view being checked, so the exception names the first required
        // child that is missing: imgIcon, then tvTitle.
        var missingId = R.id.imgIcon
        val imgIcon = ViewBindings.findChildViewById<View>(itemView, R.id.imgIcon) as AppCompatImageView?
        if (imgIcon != null) {
            missingId = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<View>(itemView, R.id.tvTitle) as TextView?
            if (tvTitle != null) {
                return ActionViewHolder(ImageTextBinding.bind(itemView))
            }
        }
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ActionViewHolder(val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvTitle.setOnDebouncedClickListener {
                // adapterPosition is NO_POSITION (-1) if the row was removed before the debounced
                // tap fires, and that value is passed on unchanged.
                onItemClick(adapterPosition)
            }
        }
    }


}

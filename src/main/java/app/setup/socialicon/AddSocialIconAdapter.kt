/*
 * Lists the social icons a user can add, one row each with the icon image and its title in bold.
 * Rows are built by onCreateViewHolder and filled from the constructor list by onBindViewHolder. A
 * tap on a row's add view passes that row's adapter position to onIconClick, which the owner sets.
 */
package app.setup.socialicon

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.SocialIcon
import com.lanvirix.android.snapcard.databinding.ItemAddSocialIconBinding
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.toAbsoluteUrl
import com.bumptech.glide.Glide

class AddSocialIconAdapter(
    val socialIcons: List<SocialIcon>
) : RecyclerView.Adapter<AddSocialIconAdapter.AddIconViewHolder>() {

    // This property is accessed by the ViewHolder's click listener
    var onIconClick: (position: Int) -> Unit = {}

    inner class AddIconViewHolder(
        val binding: ItemAddSocialIconBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvAdd.setOnDebouncedClickListener {
                // The position is read when clicked, not when the holder is built, so it stays
                // right after recycling.
                onIconClick(bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddIconViewHolder {
        return AddIconViewHolder(ItemAddSocialIconBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(
        holder: AddIconViewHolder,
        position: Int
    ) {
        val socialIcon = socialIcons[position]
        holder.binding.apply {
            Glide.with(holder.itemView.context)
                .load(socialIcon.icon?.src?.toAbsoluteUrl())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(imgIcon)
            edtPlaceHolder.typeface = Typeface.DEFAULT_BOLD
            edtPlaceHolder.setText(socialIcon.title)
        }
    }

    override fun getItemCount() = socialIcons.size
}

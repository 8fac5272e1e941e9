/*
 * Lists the social icons being edited. Each row shows the icon image and either the entered value
 * or the placeholder as a hint. A tap on a row's text field reports its adapter position through
 * onIconClick, which the owner assigns.
 */
package app.setup.socialicon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.SocialIcon
import com.lanvirix.android.snapcard.databinding.ItemSocialIconEditBinding
import app.ui.util.setOnDebouncedClickListener
import com.bumptech.glide.Glide

class SocialIconEditAdapter(
    val socialIcons: List<SocialIcon>
) : RecyclerView.Adapter<SocialIconEditAdapter.SocialIconViewHolder>() {

    // Initialize the property with a default no-op listener
    var onIconClick: (position: Int) -> Unit = {}

    inner class SocialIconViewHolder(
        val binding: ItemSocialIconEditBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The click listener uses the onIconClick property
            binding.edtPlaceHolder.setOnDebouncedClickListener {
                // The position is taken at click time, so recycled holders report the row they
                // currently show.
                onIconClick(
                    bindingAdapterPosition
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SocialIconViewHolder {
        return SocialIconViewHolder(ItemSocialIconEditBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(
        holder: SocialIconViewHolder,
        position: Int
    ) {
        val socialIcon = socialIcons[position]

        // Glide keeps both the original and resized images in its disk cache, and the src is
        // loaded as given.
        holder.binding.apply {
            // Load the icon image
            Glide.with(holder.itemView.context)
                .load(socialIcon.icon?.src)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(imgIcon)

            // Display the value, or the placeholder as a hint
            if (!socialIcon.value.isNullOrEmpty()) {
                edtPlaceHolder.setText(socialIcon.value)
            } else {
                // Clearing the text matters because holders are reused: without it, a previous
                // row's value would stay instead of this row's hint. A null placeholder gives an
                // empty hint.
                edtPlaceHolder.setText("")
                edtPlaceHolder.hint = socialIcon.placeholder.orEmpty()
            }
        }
    }

    override fun getItemCount() = socialIcons.size
}

/*
 * Shows a fixed list of social icons in a RecyclerView, one image card per item. Each holder keeps
 * its inflated ImageCardBinding, and binding loads the item's icon source through Glide into that
 * card's image view.
 */
package app.card.social

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.SocialIcon
import app.ui.binding.ImageCardBinding
import com.lanvirix.android.snapcard.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class SocialIconAdapter(
    private val socialIcons: List<SocialIcon>
) : RecyclerView.Adapter<SocialIconAdapter.IconViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val binding = ImageCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IconViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) = with(holder) {
        val item = socialIcons[position]
        // Both icon and its src may be null, and either null skips the Glide request entirely.
        val src = item.icon?.src
        if (src != null) {
            Glide.with(itemView)
                .load(src)
                .placeholder(R.drawable.ic_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.image)
        }
    }

    override fun getItemCount() = socialIcons.size

    inner class IconViewHolder(
        val binding: ImageCardBinding
    ) : RecyclerView.ViewHolder(binding.root)
}

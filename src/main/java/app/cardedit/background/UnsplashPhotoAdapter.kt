/*
 * Shows a fixed list of photos as square thumbnails in a three-column grid and reports taps by
 * adapter position. Each holder sizes its root view once, when it is created. Binding only loads
 * the photo URL into the rounded image view.
 */
package app.cardedit.background

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model.UnsplashPhoto
import app.ui.binding.AvatarBinding
import app.ui.util.toPx
import app.ui.util.getScreenWidth
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

class UnsplashPhotoAdapter(private val photos: List<UnsplashPhoto>) :
    RecyclerView.Adapter<UnsplashPhotoAdapter.PhotoViewHolder>() {

    /**
     * The default is a no-op, so taps are ignored until a caller assigns a handler; it is read at
     * tap time, so it can be set after the adapter is built.
     */
    var onPhotoClick: (position: Int) -> Unit = {}

    inner class PhotoViewHolder(val binding: AvatarBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            val space =
                binding.root.context.resources.getDimension(R.dimen.space_default)
            // Three cells share the screen width minus four default spaces; for example, a 1080px
            // screen with 48px spacing gives (1080 - 192) / 3 = 296px per cell.
            val width =
                (binding.root.context.getScreenWidth() - 4 * space) / 3
            binding.root.layoutParams.apply {
                // Height equals width, so each cell is square; the float is cut toward zero.
                height = width.toInt()
                this.width = width.toInt()
            }
            binding.root.setOnDebouncedClickListener {
                // The position is read at click time, so it can be RecyclerView.NO_POSITION (-1)
                // while the item is being removed.
                onPhotoClick(bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_unsplash, parent, false)
        // Creation fails with the resource name in the message if the layout lacks imgSplash.
        val image = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.imgSplash)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imgSplash)
            )
        // The cast requires the layout's root to be a ConstraintLayout.
        return AvatarBinding(view as ConstraintLayout, image)
            .let { PhotoViewHolder(it) }
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val item = photos[position]
        // A null urls gives Glide a null model, which it handles as a failed load. The decoded
        // size is limited to 108 converted by toPx, and both source and transformed images are
        // cached on disk.
        Glide.with(holder.binding.root).load(item.urls?.url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .override(108.toPx, 108.toPx).into(
                holder.binding.image
            )
    }

    override fun getItemCount(): Int {
        return photos.size
    }
}

/*
 * Shows photos as rounded images loaded with Glide and reports taps by adapter position.
 * onCreateViewHolder binds the item views by ID, the holder wires the tap once when it is created,
 * and onBindViewHolder only swaps the image.
 */
package app.cardphoto

import app.ui.util.LayoutInflaterUtil
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model.PhotoContent
import app.ui.binding.RoundedImageBinding
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import android.view.ViewGroup

/**
 * onItemClick is read as each holder is created, so replacing it later only affects holders made
 * after that.
 */
class PhotoAdapter(
    val photos: List<PhotoContent>,
    var onItemClick: ((Int) -> Unit)?
) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    inner class PhotoViewHolder(val binding: RoundedImageBinding, onClick: ((Int) -> Unit)?) : RecyclerView.ViewHolder(binding.rootLayout) {
        init {
            // bindingAdapterPosition is read at tap time, so the index matches the current list
            // even after the holder is rebound.
            binding.imageView.setOnDebouncedClickListener {
                onClick?.invoke(bindingAdapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val item = photos[position]
        // A local uri, when present, wins over the remote url.
        val imageSource = item.uri ?: item.url

        Glide.with(holder.itemView.context).load(imageSource).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.binding.roundedImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = LayoutInflaterUtil.inflate(parent, R.layout.item_photo, parent, false)
        // Look up each child view; the first one missing is reported
        var missingId = R.id.imgPhoto
        val imageView = ViewBindings.findChildViewById(view, R.id.imgPhoto) as RoundedImageView?
        if (imageView != null) {
            missingId = R.id.imgRemove
            val imgRemove = ViewBindings.findChildViewById(view, R.id.imgRemove) as AppCompatImageView?
            if (imgRemove != null) {
                val itemBinding = RoundedImageBinding(view as ConstraintLayout, imageView, imgRemove)
                return PhotoViewHolder(itemBinding, onItemClick)
            }
        }
        // Reached only when a lookup returned null; missingId names that view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        return photos.size
    }

}

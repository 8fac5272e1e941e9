/*
 * Shows up to four photos of a card in a RecyclerView, loading each with Glide and reporting taps
 * through onPhotoClick. onCreateViewHolder inflates the item layout and checks its child views one
 * by one before wrapping them in GroupedImageBinding. onBindViewHolder then decides whether a cell
 * shows the overlay count of the photos that are not displayed. The photo list is fixed at
 * construction and only read.
 */
package app.blocks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lanvirix.android.snapcard.R
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import app.ui.binding.GroupedImageBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.model.CardContentPhoto
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible

class PhotoCarouselAdapter(
    private val photos: List<CardContentPhoto>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Tap handler that does nothing until the caller assigns it; holders read this property when
     * the tap happens, so assigning it after holders exist still takes effect.
     */
    var onPhotoClick: (position: Int) -> Unit = {}

    inner class PhotoViewHolder(val binding: GroupedImageBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
        init {
            binding.rootLayout.setOnDebouncedClickListener {
                // The position is looked up at tap time rather than fixed when the holder is
                // created, so a recycled holder reports the photo it currently shows.
                onPhotoClick(bindingAdapterPosition)
            }
        }
    }

    // At most four photos are shown; the fourth one carries the count of the remaining ones.
    override fun getItemCount(): Int = if (photos.size > 4) 4 else photos.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_content_photo_carousel, parent, false)
        // missingId is set to the next view before each lookup, so a failed lookup makes the
        // exception name exactly that view; viewOverlayBanner must be present in the layout but is
        // not kept in the binding.
        var missingId = R.id.grTotal
        val grTotal = ViewBindings.findChildViewById<Group>(view, R.id.grTotal)
        if (grTotal != null) {
            missingId = R.id.imgPhoto
            val imgPhoto = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.imgPhoto)
            if (imgPhoto != null) {
                missingId = R.id.tvTotalItem
                val tvTotalItem = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTotalItem)
                if (tvTotalItem != null) {
                    missingId = R.id.viewOverlayBanner
                    if (ViewBindings.findChildViewById<View>(view, R.id.viewOverlayBanner) != null) {
                        val binding = GroupedImageBinding(view as ConstraintLayout, grTotal, imgPhoto, tvTotalItem)
                        return PhotoViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PhotoViewHolder)?.let {
            val photo = photos[position]
            val binding = it.binding
            when {
                // Only the fourth cell of a list with four or more photos shows the count group;
                // e.g. 7 photos give 4 cells and the fourth reads "+3", while exactly 4 photos
                // leave totalMore at 0 and the text is not written.
                photos.size >= 4 && it.bindingAdapterPosition == 3 -> {
                    binding.grTotal.setVisible()
                    val totalMore = photos.size - 4
                    if (totalMore != 0) {
                        binding.tvTotalItem.text = "+$totalMore"
                    }
                }

                else -> binding.grTotal.setGone()
            }
            // The image src may be null and is still passed to Glide; bg_error is shown while
            // loading, and DiskCacheStrategy.ALL caches both the source and the transformed image.
            Glide.with(it.itemView.context)
                .load(photo.image?.src)
                .placeholder(R.drawable.bg_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imgPhoto)
        }
    }
}

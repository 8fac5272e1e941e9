/*
 * Lists card content entries in a RecyclerView, with each row showing an icon loaded through Glide
 * and two strings resolved from the entry's resource ids. Each row is inflated from one layout,
 * and its required child views are checked before a binding is built; a missing view stops
 * inflation with an exception that names it. A tap on a row passes its adapter position to the
 * replaceable onItemClick callback, which does nothing until a caller assigns one.
 */
package app.ui.cardlayout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model.CardAddContent
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import app.ui.binding.ImageTitleSubtitleBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ContentAdapter(private val contents: List<CardAddContent>) :
        RecyclerView.Adapter<ContentAdapter.ContentViewHolder>() {
    /**
     * Callers can replace this; the default object ignores every position it gets.
     */
    var onItemClick: (Int) -> Unit = DefaultItemClickCallback

    inner class ContentViewHolder(val binding: ImageTitleSubtitleBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnDebouncedClickListener {
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no
                // longer bound, so a callback should check it before indexing a list.
                onItemClick(bindingAdapterPosition)
            }
        }
    }

    private object DefaultItemClickCallback : (Int) -> Unit {
        override fun invoke(p1: Int) {
            // Default implementation does nothing
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_add_content, parent, false)
        // Each required view is looked up in turn; the first missing one is reported
        var missingId = R.id.imgAddContent
        // imgAddContent only has to exist; it is not passed into the binding.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgAddContent) != null) {
            missingId = R.id.imgIconContent
            val imgIconContent = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgIconContent)
            if (imgIconContent != null) {
                missingId = R.id.tvDescContent
                val tvDescContent = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDescContent)
                if (tvDescContent != null) {
                    missingId = R.id.tvNameContent
                    val tvNameContent = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvNameContent)
                    if (tvNameContent != null) {
                        val binding = ImageTitleSubtitleBinding(
                                view as ConstraintLayout, imgIconContent, tvDescContent, tvNameContent)
                        return ContentViewHolder(binding)
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId then holds the id of that lookup, turned
        // into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val item = contents[position]
        with(holder.binding) {
            // DiskCacheStrategy.ALL keeps both the source and the transformed image in Glide's
            // disk cache, so rebinding a row can reuse them.
            Glide.with(holder.itemView.context)
                .load(item.iconRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageOne)
            tvTwoDesc.text = holder.itemView.context.getString(item.titleRes)
            tvOneTitle.text = holder.itemView.context.getString(item.descriptionRes)
        }
    }

    override fun getItemCount(): Int = contents.size
}

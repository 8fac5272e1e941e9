/*
 * Shows a fixed list of cards as rows with a name, a job line and an avatar, and highlights one
 * selected row with a badge and an outline background. A click on a row moves the selection,
 * redraws the old and new rows, then reports the position through onCardSelected. Each row's views
 * are inflated from item_card and looked up one by one, and the lookup throws if any required view
 * is absent. Avatars load through Glide, with a default drawable when a card has no image source.
 */
package app.card.change

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.util.LayoutInflaterUtil
import app.model.Card
import app.ui.binding.AvatarRowBinding
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.R
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

/**
 * selectedPosition starts at 0, so the first row is drawn as selected before any click.
 */
class CardAdapter(val cards: List<Card>) : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {
    var selectedPosition: Int = 0
    var lastSelected: Int = 0
    /**
     * The default callback does nothing, so clicks work even when no listener has been assigned.
     */
    var onCardSelected: (position: Int) -> Unit = NoOpCallback

    inner class CardViewHolder(val binding: AvatarRowBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // lastSelected is redrawn before it is overwritten, so the previous row is
            // handled along with the new one, and the callback runs last.
            binding.root.setOnDebouncedClickListener {
                selectedPosition = adapterPosition
                // With lastSelected at 1 and a click on row 3, rows 3 and 1 are both rebound, and
                // lastSelected becomes 3.
                notifyItemChanged(selectedPosition)
                notifyItemChanged(lastSelected)
                lastSelected = adapterPosition
                onCardSelected(adapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val it = cards.get(position)
        var jobText = "Job Title"
        // The job line stays the literal "Job Title" unless both the job title and the company
        // name are non-empty.
        if (!it.jobTitle.isNullOrEmpty() && !it.companyName.isNullOrEmpty()) {
            jobText = holder.binding.root.context.getString(R.string.card_job_desc_at, it.jobTitle, it.companyName)
        }
        val drawable: Drawable?

        if (selectedPosition == holder.adapterPosition) {
            holder.binding.badge.setVisible()
            drawable = androidx.core.content.ContextCompat.getDrawable(holder.binding.root.context, R.drawable.bg_card_outline)
        } else {
            holder.binding.badge.setGone()
            drawable = androidx.core.content.ContextCompat.getDrawable(holder.binding.root.context, R.drawable.bg_edt_outline)
        }
        holder.binding.title.setText(it.name)
        holder.binding.detail.setText(jobText)
        holder.binding.root.background = drawable

        // A null source falls back to a drawable resource id, and Glide accepts either kind of
        // model.
        val avatarImage = if (it.avatar?.src == null) R.drawable.ic_avatar else it.avatar?.src

        // The placeholder shows while loading, and DiskCacheStrategy.ALL keeps results on disk.
        Glide.with(holder.binding.root)
            .load(avatarImage)
            .placeholder(R.drawable.ic_avatar)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .into(holder.binding.avatar)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        // missingId is updated before each lookup, so the exception names the first required view
        // that is not found.
        return LayoutInflaterUtil.inflate(parent, R.layout.item_card, parent, false).run {
            // Id of the required child view being looked up, reported if it is missing
            var missingId = R.id.imgAvatar
            val avatar = ViewBindings.findChildViewById(this, R.id.imgAvatar) as CircleImageView?
            if (avatar != null) {
                missingId = R.id.imgSelected
                val imgSelected = ViewBindings.findChildViewById(this, R.id.imgSelected) as AppCompatImageView?
                if (imgSelected != null) {
                    missingId = R.id.tvJob
                    val nameText = ViewBindings.findChildViewById(this, R.id.tvJob) as AppCompatTextView?
                    if (nameText != null) {
                        missingId = R.id.tvNameCard
                        val detailText = ViewBindings.findChildViewById(this, R.id.tvNameCard) as AppCompatTextView?
                        if (detailText != null) {
                            return CardViewHolder(
                                AvatarRowBinding(this as ConstraintLayout, avatar, imgSelected, nameText, detailText)
                            )
                        }
                    }
                }
            }
            // This is reached only when one of the four lookups returned null.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
    }

    override fun getItemCount(): Int {
        // The list is fixed at construction, so the count never changes.
        return cards.size
    }

    object NoOpCallback : (Int) -> Unit {
        override fun invoke(position: Int) {
        }
    }
}

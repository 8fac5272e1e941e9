/*
 * Shows a card's content blocks as an editable list, one row per CardContent, with a layout chosen
 * by the block's type. getItemViewType turns each item's type string into a BlockType ordinal, and
 * onCreateViewHolder uses that ordinal to inflate the matching binding. onBindViewHolder then
 * fills the row's thumbnail, title and hidden marker from cardContents. Every holder reports row
 * taps through onItemClick and hands its drag handle a touch listener built from this adapter and
 * the holder. Reordering goes through itemTouchHelper, whose onMove only reports positions to
 * onItemMove, so the adapter never reorders cardContents itself.
 */
package app.editcontent

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.blocks.BlockType
import app.blocks.fromType
import app.blocks.PhotoCarouselAdapter
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ItemEditContentEmailBinding
import com.lanvirix.android.snapcard.databinding.ItemEditContentFormBinding
import com.lanvirix.android.snapcard.databinding.ItemEditContentHeaderBinding
import com.lanvirix.android.snapcard.databinding.ItemEditContentLinkBinding
import com.lanvirix.android.snapcard.databinding.ItemEditContentParagraphBinding
import com.lanvirix.android.snapcard.databinding.ItemEditContentPhoneBinding
import com.lanvirix.android.snapcard.databinding.ItemEditContentPhotoBinding
import com.lanvirix.android.snapcard.databinding.ItemEditContentVideoBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.model.CardContent
import app.model.CardContentPhoto
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import java.util.UUID

/**
 * cardContents is read on every count, type lookup and bind. Reassigning it changes the rows only
 * after one of RecyclerView's notify methods is called.
 */
class CardContentAdapter(
    var cardContents: List<CardContent>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gets the adapter positions of the dragged holder and the holder it is over, once for each
     * target the drag crosses. The default does nothing, so a drag changes no data until a handler
     * is set.
     */
    var onItemMove: (from: Int, to: Int) -> Unit = { _, _ -> }
    /**
     * Gets bindingAdapterPosition, which is RecyclerView.NO_POSITION (-1) if the holder is no
     * longer bound to an item. A handler should check for that before indexing cardContents.
     */
    var onItemClick: (position: Int) -> Unit = {}

    /**
     * Lint is suppressed because the drag handle gets a raw touch listener and no performClick
     * call. The row itself reports taps through the debounced click.
     */
    @SuppressLint("ClickableViewAccessibility")
    inner class HeaderViewHolder(val binding: ItemEditContentHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.imgDraggable.setOnTouchListener(HeaderDragTouchListener(this@CardContentAdapter, this))
            binding.root.setOnDebouncedClickListener {
                onItemClick(bindingAdapterPosition)
            }
        }
    }

    /**
     * The holder keeps a nested horizontal carousel whose photo list is refilled on each bind.
     */
    @SuppressLint("ClickableViewAccessibility")
    inner class PhotoViewHolder(val binding: ItemEditContentPhotoBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * onBindViewHolder clears and refills this same instance instead of assigning a new list,
         * then notifies the carousel's adapter.
         */
        var photos: ArrayList<CardContentPhoto> = ArrayList()

        /**
         * Nullable in its type, but it is always assigned in init before any bind.
         */
        var photoAdapter: PhotoCarouselAdapter? = null

        init {

            val itemView = binding.root

            binding.imgDraggable.setOnTouchListener(PhotoDragTouchListener(this@CardContentAdapter, this))

            itemView.setOnDebouncedClickListener {
                onItemClick(bindingAdapterPosition)
            }

            // The carousel gets the holder's own photos list. A tap on a single photo reports the
            // outer row's position, the same as a tap on the row.
            photoAdapter = PhotoCarouselAdapter(photos)
            photoAdapter?.onPhotoClick = {
                onItemClick(bindingAdapterPosition)
            }

            // With one span and horizontal orientation, the grid lays the photos out as a single
            // row that scrolls sideways.
            binding.recyclerViewPhoto.layoutManager =
                GridLayoutManager(itemView.context, 1, GridLayoutManager.HORIZONTAL, false)
            binding.recyclerViewPhoto.isHorizontalScrollBarEnabled = true
            binding.recyclerViewPhoto.adapter = photoAdapter
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    inner class ParagraphViewHolder(val binding: ItemEditContentParagraphBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.imgDraggable.setOnTouchListener(ParagraphDragTouchListener(this@CardContentAdapter, this))
            binding.root.setOnDebouncedClickListener {
                onItemClick(bindingAdapterPosition)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class LinkViewHolder(val binding: ItemEditContentLinkBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.imgDraggable.setOnTouchListener(LinkDragTouchListener(this@CardContentAdapter, this))

            binding.root.setOnDebouncedClickListener {
                onItemClick(bindingAdapterPosition)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class EmailViewHolder(val binding: ItemEditContentEmailBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.imgDraggable.setOnTouchListener(EmailDragTouchListener(this@CardContentAdapter, this))

            binding.root.setOnDebouncedClickListener {
                onItemClick(bindingAdapterPosition)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class PhoneViewHolder(val binding: ItemEditContentPhoneBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.imgDraggable.setOnTouchListener(PhoneDragTouchListener(this@CardContentAdapter, this))

            binding.root.setOnDebouncedClickListener {
                onItemClick(bindingAdapterPosition)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class VideoViewHolder(val binding: ItemEditContentVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.imgDraggable.setOnTouchListener(VideoDragTouchListener(this@CardContentAdapter, this))

            binding.root.setOnDebouncedClickListener {
                onItemClick(bindingAdapterPosition)
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    inner class ContactFormViewHolder(val binding: ItemEditContentFormBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.imgDraggable.setOnTouchListener(ContactFormDragTouchListener(this@CardContentAdapter, this))

            binding.root.setOnDebouncedClickListener {
                onItemClick(bindingAdapterPosition)
            }
        }
    }

    /**
     * Each branch is a separate type check on the holder, and only one of them can match. Every
     * branch reads cardContents[position]. The hidden group grHidden is shown only when hided is
     * exactly true, so both null and false leave it gone.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is LinkViewHolder) {
            val noteContent = cardContents[position]
            holder.binding.let { b ->

                if (noteContent.linkThumbnail?.src != null) {
                    b.imgLink.setVisible()
                    Glide
                        .with(holder.itemView.context)
                        .load(noteContent.linkThumbnail?.src)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_layout_circle)
                        .into(b.imgLink)
                } else {
                    b.imgLink.setGone()
                }

                b.tvLink.setText(noteContent.linkTitle)

                // Both branches set visibility, so a recycled holder never carries the hidden
                // marker over from the item it showed before.
                if (noteContent.hided == true) {
                    b.grHidden.setVisible()
                } else {
                    b.grHidden.setGone()
                }
            }
        }

        // Same pattern as the link row, except the title is set before the thumbnail.
        if (holder is EmailViewHolder) {
            val noteContent = cardContents[position]
            holder.binding.let { b ->
                b.tvEmail.setText(noteContent.emailTitle)

                if (noteContent.emailThumbnail?.src != null) {
                    b.imgEmailThumbnail.setVisible()
                    Glide
                        .with(holder.itemView.context)
                        .load(noteContent.emailThumbnail?.src)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_layout_circle)
                        .into(b.imgEmailThumbnail)
                } else {
                    b.imgEmailThumbnail.setGone()
                }

                if (noteContent.hided == true) {
                    b.grHidden.setVisible()
                } else {
                    b.grHidden.setGone()
                }
            }
        }

        // Phone rows follow the link row's steps, using the phone fields.
        if (holder is PhoneViewHolder) {
            val noteContent = cardContents[position]
            holder.binding.let { b ->

                if (noteContent.phoneThumbnail?.src != null) {
                    b.imgPhoneThumbnail.setVisible()
                    Glide
                        .with(holder.itemView.context)
                        .load(noteContent.phoneThumbnail?.src)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_layout_circle)
                        .into(b.imgPhoneThumbnail)
                } else {
                    b.imgPhoneThumbnail.setGone()
                }

                b.tvPhone.setText(noteContent.phoneTitle)

                if (noteContent.hided == true) {
                    b.grHidden.setVisible()
                } else {
                    b.grHidden.setGone()
                }
            }
        }

        if (holder is HeaderViewHolder) {
            val noteContent = cardContents[position]
            holder.binding.let { b ->

                if (noteContent.header == " ") {
                    b.tvHeader.setText("(An empty space)")

                    b.tvHeader.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.colorNeutral5
                        )
                    )
                } else {
                    b.tvHeader.setText(noteContent.header)

                    b.tvHeader.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.colorNeutral1
                        )
                    )
                }

                if (noteContent.hided == true) {
                    b.grHidden.setVisible()
                } else {
                    b.grHidden.setGone()
                }
            }
        }

        // A paragraph row has no thumbnail and binds only the text and the hidden marker.
        if (holder is ParagraphViewHolder) {
            val noteContent = cardContents[position]
            holder.binding.let { b ->

                b.tvParagraph.setText(noteContent.paragraph)

                if (noteContent.hided == true) {
                    b.grHidden.setVisible()
                } else {
                    b.grHidden.setGone()
                }
            }
        }

        // Contact form rows use contactThumbnail and contactName in the same thumbnail and title
        // pattern.
        if (holder is ContactFormViewHolder) {
            val noteContent = cardContents[position]
            holder.binding.let { b ->

                if (noteContent.contactThumbnail?.src != null) {
                    b.imgFormThumbnail.setVisible()
                    Glide
                        .with(holder.itemView.context)
                        .load(noteContent.contactThumbnail?.src)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_layout_circle)
                        .into(b.imgFormThumbnail)
                } else {
                    b.imgFormThumbnail.setGone()
                }

                b.tvFormTitle.setText(noteContent.contactName)

                if (noteContent.hided == true) {
                    b.grHidden.setVisible()
                } else {
                    b.grHidden.setGone()
                }
            }
        }

        if (holder is PhotoViewHolder) {
            val noteContent = cardContents[position]
            holder.binding.let { b ->
                holder.photos.clear()
                holder.photos.addAll(noteContent.cardContentPhotos.orEmpty())
                b.recyclerViewPhoto.adapter?.notifyDataSetChanged()

                if (noteContent.hided == true) {
                    b.grHidden.setVisible()
                } else {
                    b.grHidden.setGone()
                }
            }
        }

        // Unlike the other branches, Glide's placeholder is set before the cache strategy here.
        // The resulting request is the same.
        if (holder is VideoViewHolder) {
            val noteContent = cardContents[position]
            holder.binding.let { b ->

                if (noteContent.videoThumbnail?.src != null) {
                    b.imgYoutubeThumbnail.setVisible()
                    Glide
                        .with(holder.itemView.context)
                        .load(noteContent.videoThumbnail?.src)
                        .placeholder(R.drawable.ic_layout_circle)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(b.imgYoutubeThumbnail)
                } else {
                    b.imgYoutubeThumbnail.setGone()
                }

                b.tvYoutubeTitle.setText(noteContent.videoTitle)

                if (noteContent.hided == true) {
                    b.grHidden.setVisible()
                } else {
                    b.grHidden.setGone()
                }
            }
        }
    }

    /**
     * The id is only used by RecyclerView when stable ids are switched on, and this adapter does
     * not call setHasStableIds itself. Null ids and non-UUID strings both map to 0L, so all such
     * items share one id.
     */
    override fun getItemId(position: Int): Long {
        val id = cardContents[position].id

        // Convert UUID to Long from its mostSignificantBits and leastSignificantBits
        return id?.let {
            // UUID.fromString throws IllegalArgumentException for a malformed string, and the
            // catch below handles that case.
            try {
                // Parse the UUID string to get mostSignificantBits and leastSignificantBits
                val uuid = UUID.fromString(it)
                // Example: "00000000-0000-0001-0000-000000000002" has most bits 1 and least bits
                // 2, so the id is 1 xor 2 = 3. Any two UUIDs whose halves xor to the same value
                // get the same Long.
                val mostSigBits = uuid.mostSignificantBits
                val leastSigBits = uuid.leastSignificantBits

                // Combine the two halves into one Long value
                mostSigBits xor leastSigBits
            } catch (e: IllegalArgumentException) {
                // If the string is not a valid UUID, fall back to 0
                0L
            }
        } ?: 0L // Return a default value if id is null
    }

    /**
     * viewType is compared with BlockType ordinals, matching what getItemViewType returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // A viewType of 0, which getItemViewType returns for a missing or unknown type, is the
        // ordinal of the first BlockType constant. Such rows get that constant's layout if it is
        // one of those checked here, and the contact form layout otherwise.
        if (viewType == BlockType.LINK_BUTTON.ordinal) {
            val binding = ItemEditContentLinkBinding.inflate(
                inflater,
                parent,
                false,
            )

            return LinkViewHolder(binding)
        }

        // Each binding is inflated with attachToParent false, because RecyclerView attaches the
        // row view itself.
        if (viewType == BlockType.EMAIL_BUTTON.ordinal) {
            val binding = ItemEditContentEmailBinding.inflate(
                inflater,
                parent,
                false,
            )

            return EmailViewHolder(binding)
        }

        if (viewType == BlockType.PHONE_BUTTON.ordinal) {
            val binding = ItemEditContentPhoneBinding.inflate(
                inflater,
                parent,
                false,
            )

            return PhoneViewHolder(binding)
        }

        if (viewType == BlockType.HEADER.ordinal) {
            val binding = ItemEditContentHeaderBinding.inflate(
                inflater,
                parent,
                false,
            )

            return HeaderViewHolder(binding)
        }

        if (viewType == BlockType.PARAGRAPH.ordinal) {
            val binding = ItemEditContentParagraphBinding.inflate(
                inflater,
                parent,
                false,
            )

            return ParagraphViewHolder(binding)
        }

        if (viewType == BlockType.CONTACT_FORM.ordinal) {
            val binding = ItemEditContentFormBinding.inflate(
                inflater,
                parent,
                false,
            )

            return ContactFormViewHolder(binding)
        }

        // The photo holder builds its carousel adapter and layout manager once here, at creation,
        // rather than on every bind.
        if (viewType == BlockType.PHOTO.ordinal) {
            val binding = ItemEditContentPhotoBinding.inflate(
                inflater,
                parent,
                false,
            )

            return PhotoViewHolder(binding)
        }

        if (viewType == BlockType.YOUTUBE.ordinal) {
            val binding = ItemEditContentVideoBinding.inflate(
                inflater,
                parent,
                false,
            )

            return VideoViewHolder(binding)
        }

        // Any viewType that matches none of the checks above falls back to the contact form row,
        // so onCreateViewHolder never fails on an unknown type.
        val binding = ItemEditContentFormBinding.inflate(
            inflater,
            parent,
            false,
        )

        return ContactFormViewHolder(binding)
    }

    /**
     * The count always follows the current cardContents, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return cardContents.size
    }

    /**
     * Both the type and fromType's result can be null, and either one gives 0.
     */
    override fun getItemViewType(position: Int): Int =
        cardContents[position].type?.fromType()?.ordinal ?: 0

    /**
     * This getter reads itemTouchHelper on each access, so it returns the same single instance
     * even though it is declared before that property is initialised.
     */
    val mItemTouchHelper get() = itemTouchHelper

    /**
     * Must be attached to the RecyclerView with attachToRecyclerView before any drag can happen.
     * Long-press drag is off and there are no swipe flags, so a drag starts only when something
     * calls startDrag on this helper.
     */
    val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun onMove(
            recyclerView: RecyclerView,
            source: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder,
        ): Boolean {
            // Returning true tells ItemTouchHelper the move was accepted. The rows only swap on
            // screen if the onItemMove handler updates cardContents and calls notifyItemMoved.
            onItemMove(source.adapterPosition, target.adapterPosition)
            return true
        }

        // Never called, because getMovementFlags gives no swipe directions.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        // Vertical drag only, no swipe
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
        ): Int = makeMovementFlags(
            ItemTouchHelper.DOWN or ItemTouchHelper.UP,
            0,
        )

        // Disabled so that a long press on the row does not start a drag, leaving the drag
        // handle's touch listener as the way to start one.
        override fun isLongPressDragEnabled(): Boolean = false

    })
}

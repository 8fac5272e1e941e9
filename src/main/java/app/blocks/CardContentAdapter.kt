/*
 * Shows a list of CardContent blocks in a RecyclerView, giving each block kind its own layout and
 * ViewHolder. getItemViewType turns a block's type into an int, and onCreateViewHolder switches on
 * that int against BlockType ordinals to inflate a matching layout. It checks the required child
 * views by ID and throws a NullPointerException naming the first one that is missing.
 * onBindViewHolder then fills in titles and loads thumbnails with Glide, and photo blocks get a
 * nested PhotoCarouselAdapter. Every holder sends taps to the shared onItemClick callback with its
 * current adapter position.
 */
package app.blocks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model.CardContent
import app.ui.binding.AvatarItemBinding
import app.ui.binding.AvatarLabelBinding
import app.ui.binding.AvatarNameBinding
import app.ui.binding.AvatarTextBinding
import app.ui.binding.FormItemBinding
import app.ui.binding.LabelBinding
import app.ui.binding.ListBinding
import app.ui.binding.SingleTextBinding2
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.R
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Positions index cardContents directly and getItemCount reads its size, so after reassigning the
 * list the caller has to notify the adapter itself, or RecyclerView keeps using stale counts and
 * view types.
 */
class CardContentAdapter(var cardContents: List<CardContent>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // click listeners
    var onItemClick: (Int) -> Unit = {}

    // region: ViewHolders
    inner class LinkViewHolder(val binding: AvatarTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is attached once, when the holder is created, not in onBindViewHolder, so a
         * recycled holder keeps the one listener and never stacks extra ones.
         */
        init {
            // click listeners
            binding.root.setOnDebouncedClickListener {
                // adapterPosition is read at tap time rather than captured at bind time, so it
                // follows moves in the list. When the holder has no position it is
                // RecyclerView.NO_POSITION (-1), and onItemClick receives that value as is.
                onItemClick(adapterPosition)
            }
        }
    }

    inner class EmailViewHolder(val binding: AvatarItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnDebouncedClickListener {
                onItemClick(adapterPosition)
            }
        }
    }

    inner class PhoneViewHolder(val binding: AvatarLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnDebouncedClickListener {
                onItemClick(adapterPosition)
            }
        }
    }

    inner class HeaderViewHolder(val binding: SingleTextBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnDebouncedClickListener {
                onItemClick(adapterPosition)
            }
        }
    }

    inner class ParagraphViewHolder(val binding: LabelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnDebouncedClickListener {
                onItemClick(adapterPosition)
            }
        }
    }

    inner class ContactFormViewHolder(val binding: FormItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnDebouncedClickListener {
                onItemClick(adapterPosition)
            }
        }
    }

    inner class PhotoViewHolder(val binding: ListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // itemView is the same view as binding.root here, because the holder is built with
            // binding.root.
            itemView.setOnDebouncedClickListener {
                onItemClick(adapterPosition)
            }
        }
    }

    inner class VideoViewHolder(val binding: AvatarNameBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnDebouncedClickListener {
                onItemClick(adapterPosition)
            }
        }
    }
    // endregion

    override fun getItemViewType(position: Int): Int {
        // A null type, or a null result from fromType(), gives view type 0. That int then goes to
        // whichever BlockType has ordinal 0 in onCreateViewHolder, or to its else branch if none
        // matches.
        return cardContents[position].type?.fromType()?.ordinal ?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The inflater comes from the parent's context, so the inflated rows pick up the parent's
        // theme.
        val inflater = LayoutInflater.from(parent.context)

        // Each branch either returns a holder or throws, so the when is used only for control flow
        // and never produces a value.
        when (viewType) {
            BlockType.LINK_BUTTON.ordinal -> {
                val view = inflater.inflate(
                    R.layout.item_content_link,
                    parent, false
                )
                // id always holds the ID being checked, so the exception names the first missing
                // view. For example, if imgLinkThumbnail is found but tvLinkDesc is not, id is
                // still tvLinkDesc when the throw runs.
                var id = R.id.imgLinkThumbnail
                val avatar = ViewBindings.findChildViewById<CircleImageView>(view, id)
                if (avatar != null) {
                    id = R.id.tvLinkDesc
                    // tvLinkDesc only has to exist. It is not kept in the binding, which holds
                    // just the root, the avatar and the title view.
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                        id = R.id.tvLinkTitle
                        val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (textView != null) {
                            // The layout's root must be a ConstraintLayout, or this cast throws a
                            // ClassCastException.
                            val binding = AvatarTextBinding(view as ConstraintLayout, avatar, textView)
                            return LinkViewHolder(binding)
                        }
                    }
                }
                // getResourceName gives the full "package:type/name" form of the ID, which makes
                // the layout at fault easy to find from the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
            BlockType.EMAIL_BUTTON.ordinal -> {
                val view = inflater.inflate(
                    R.layout.item_content_email,
                    parent, false
                )
                var id = R.id.imgEmailThumbnail
                val avatar = ViewBindings.findChildViewById<CircleImageView>(view, id)
                if (avatar != null) {
                    id = R.id.tvEmailDesc
                    // As in the link branch, tvEmailDesc is only checked for presence. The binding
                    // keeps the avatar and tvEmailTitle.
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                        id = R.id.tvEmailTitle
                        val nameText = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (nameText != null) {
                            val binding = AvatarItemBinding(view as ConstraintLayout, avatar, nameText)
                            return EmailViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
            BlockType.PHONE_BUTTON.ordinal -> {
                val view = inflater.inflate(
                    R.layout.item_content_phone,
                    parent, false
                )
                var id = R.id.imgPhoneThumbnail
                val avatarImage = ViewBindings.findChildViewById<CircleImageView>(view, id)
                if (avatarImage != null) {
                    id = R.id.tvPhoneNumber
                    // tvPhoneNumber must be present but is not stored. The binding is built from
                    // the avatar and tvPhoneTitle.
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                        id = R.id.tvPhoneTitle
                        val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (textView != null) {
                            val binding = AvatarLabelBinding(view as ConstraintLayout, avatarImage, textView)
                            return PhoneViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
            BlockType.HEADER.ordinal -> {
                val view = inflater.inflate(
                    R.layout.item_content_header,
                    parent, false
                )
                // The header layout must contain a view with the tvEmailDesc ID as well as
                // tvHeaderTitle. Only tvHeaderTitle goes into the binding.
                var id = R.id.tvEmailDesc
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                    id = R.id.tvHeaderTitle
                    val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (textView != null) {
                        val binding = SingleTextBinding2(view as ConstraintLayout, textView)
                        return HeaderViewHolder(binding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
            BlockType.PARAGRAPH.ordinal -> {
                val view = inflater.inflate(
                    R.layout.item_content_paragraph,
                    parent, false
                )
                // The paragraph layout has the same two-view requirement as the header:
                // tvEmailDesc must exist, and tvParagraphTitle is the view that gets bound.
                var id = R.id.tvEmailDesc
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                    id = R.id.tvParagraphTitle
                    val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (textView != null) {
                        val binding = LabelBinding(view as ConstraintLayout, textView)
                        return ParagraphViewHolder(binding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
            BlockType.PHOTO.ordinal -> {
                val view = inflater.inflate(
                    R.layout.item_content_photo,
                    parent, false
                )
                // The carousel RecyclerView is checked first. If it is found but tvEmailDesc is
                // missing, id already holds tvEmailDesc, so the message names that view.
                var id = R.id.recyclerViewPhoto
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (recyclerView != null) {
                    id = R.id.tvEmailDesc
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                        val binding = ListBinding(view as ConstraintLayout, recyclerView)
                        return PhotoViewHolder(binding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
            BlockType.YOUTUBE.ordinal -> {
                val view = inflater.inflate(
                    R.layout.item_content_video,
                    parent, false
                )
                var id = R.id.imgYoutubeThumbnail
                val avatarImage = ViewBindings.findChildViewById<CircleImageView>(view, id)
                if (avatarImage != null) {
                    id = R.id.tvYoutubeLink
                    // tvYoutubeLink only has to exist. The binding keeps the thumbnail and
                    // tvYoutubeTitle.
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                        id = R.id.tvYoutubeTitle
                        val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (textView != null) {
                            val binding = AvatarNameBinding(view as ConstraintLayout, avatarImage, textView)
                            return VideoViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
            BlockType.CONTACT_FORM.ordinal -> {
                // The contact form uses the generated-style FormItemBinding.inflate, so its view
                // checks happen inside that binding rather than here.
                val binding = FormItemBinding.inflate(inflater, parent)
                return ContactFormViewHolder(binding)
            }
            else -> {
                // Any view type that matches no branch falls back to a contact-form holder, so it
                // still gets a row instead of crashing.
                val binding = FormItemBinding.inflate(inflater, parent)
                return ContactFormViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return cardContents.size
    }

    /**
     * Each holder class is distinct, so exactly one of these safe-cast blocks runs for a given
     * holder, and the others are skipped.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as? LinkViewHolder)?.let {
            val content = cardContents[position]
            val binding = it.binding

            // The avatar is shown only when both the thumbnail and its src are non-null. Making it
            // visible again on every bind matters because a recycled holder may have been hidden
            // by an earlier bind.
            if (content.linkThumbnail != null && content.linkThumbnail?.src != null) {
                binding.avatar.setVisible()

                // load image
                Glide.with(holder.itemView.context)
                    .load(content.linkThumbnail?.src)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_layout_circle)
                    .into(binding.avatar)
            } else {
                // A hidden avatar takes no space, so the title shifts into its place in the
                // layout.
                binding.avatar.setGone()
            }

            binding.textView.text = content.linkTitle
        }

        (holder as? EmailViewHolder)?.let {
            val content = cardContents[position]
            val binding = it.binding

            // This follows the same rule as the link row. A null emailThumbnail or a null src
            // hides the image, and otherwise Glide loads src with the circle placeholder and
            // caches on disk.
            if (content.emailThumbnail != null && content.emailThumbnail?.src != null) {
                binding.avatar.setVisible()

                // load thumb nail
                Glide.with(holder.itemView.context)
                    .load(content.emailThumbnail?.src)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_layout_circle)
                    .into(binding.avatar)
            } else {
                binding.avatar.setGone()
            }

            binding.nameText.text = content.emailTitle
        }

        (holder as? PhoneViewHolder)?.let {
            val content = cardContents[position]
            val binding = it.binding

            // Phone thumbnails follow the same show-or-hide rule, based on phoneThumbnail and its
            // src.
            if (content.phoneThumbnail != null && content.phoneThumbnail?.src != null) {
                binding.avatarImage.setVisible()

                // load image
                Glide.with(holder.itemView.context)
                    .load(content.phoneThumbnail?.src)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_layout_circle)
                    .into(binding.avatarImage)
            } else {
                binding.avatarImage.setGone()
            }

            binding.textView.text = content.phoneTitle
        }

        (holder as? HeaderViewHolder)?.let {
            val content = cardContents[position]
            val binding = it.binding

            // Only a header that is exactly one space gets the "(An empty space)" label in
            // colorNeutral5. An empty string "" or two spaces fails this test and is shown as is
            // in colorNeutral1. Both branches set the color, because a recycled holder keeps
            // whatever color it had before.
            if (content.header == " ") {
                binding.textView.text = "(An empty space)"
                binding.textView.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.colorNeutral5)
                )
            } else {
                binding.textView.text = content.header
                binding.textView.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.colorNeutral1)
                )
            }
        }

        (holder as? ParagraphViewHolder)?.let {
            val content = cardContents[position]
            val binding = it.binding

            // A null paragraph clears the text view, so a recycled row does not keep the previous
            // block's paragraph.
            binding.textView.text = content.paragraph
        }

        (holder as? ContactFormViewHolder)?.let {
            val content = cardContents[position]
            val binding = it.binding

            // The contact row uses contactThumbnail for its image and contactName for its title,
            // with the same hide-when-missing rule as the other avatar rows.
            if (content.contactThumbnail != null && content.contactThumbnail?.src != null) {
                binding.image.setVisible()

                // load image
                Glide.with(holder.itemView.context)
                    .load(content.contactThumbnail?.src)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_layout_circle)
                    .into(binding.image)
            } else {
                binding.image.setGone()
            }

            binding.titleText.text = content.contactName
        }

        (holder as? PhotoViewHolder)?.let {
            val content = cardContents[position]
            val binding = it.binding

            // A new PhotoCarouselAdapter is built on every bind from that block's photo list. When
            // cardContentPhotos is null, nothing in this block runs.
            content.cardContentPhotos?.let { photos ->
                var photoAdapter = PhotoCarouselAdapter(photos)
                // this refers to the adapter, since let does not change the receiver. The named
                // photos parameter leaves it as the PhotoViewHolder, so both are handed to
                // BlockClickListener.
                photoAdapter.onPhotoClick = BlockClickListener(this, it)
                binding.recyclerView.adapter = photoAdapter
            }
        }

        (holder as? VideoViewHolder)?.let {
            val content = cardContents[position]
            val binding = it.binding

            // For video rows, a null videoThumbnail or a null src hides the thumbnail. Setting the
            // placeholder before the disk cache option makes no difference, since both are options
            // on the same Glide request.
            if (content.videoThumbnail != null && content.videoThumbnail?.src != null) {
                binding.avatarImage.setVisible()

                // load image
                Glide.with(holder.itemView.context)
                    .load(content.videoThumbnail?.src)
                    .placeholder(R.drawable.ic_layout_circle)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.avatarImage)
            } else {
                binding.avatarImage.setGone()
            }

            // The title is set whether or not a thumbnail exists, so a row with no image still
            // shows its text.
            binding.textView.text = content.videoTitle
        }

    }
}

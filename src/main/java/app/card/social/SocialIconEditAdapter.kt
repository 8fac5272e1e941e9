/*
 * Shows a card's social icons as editable rows in a RecyclerView. Each row has an icon image, a
 * text field and a group whose visibility follows the item's hided flag. A touch on a row's image
 * starts a drag through touchHelper, which reports every step through onMove, and a tap on the
 * text reports the row through onTextClick. Nothing here reorders cardSocialIcons or notifies the
 * adapter after a move; that is left to whatever onMove is set to. Drags work only after
 * touchHelper is attached to the RecyclerView.
 */
package app.card.social

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.EditGroupBinding
import app.ui.util.LayoutInflaterUtil
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.R
import com.bumptech.glide.Glide
import data.network.response.CardSocialIconResponse
import com.bumptech.glide.load.engine.DiskCacheStrategy

class SocialIconEditAdapter(
    val cardSocialIcons: List<CardSocialIconResponse>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gets the holder's bindingAdapterPosition when the text field is clicked, with clicks
     * debounced. That position can be RecyclerView.NO_POSITION (-1) if the row was just removed.
     * The callback stays a no-op until the owner replaces it.
     */
    var onTextClick: (position: Int) -> Unit = NoOpHiddenListener

    /**
     * Gets the source and target adapter positions for each step of a drag. For example, it gets
     * (2, 1) when row 2 is dragged past row 1.
     */
    var onMove: (from: Int, to: Int) -> Unit = NoOpMoveListener

    /**
     * Listeners are set once per holder in init, so they read the position when the event happens
     * rather than the position the holder was first bound to.
     */
    @SuppressLint("ClickableViewAccessibility")
    inner class SocialIconViewHolder(val binding: EditGroupBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
            init {
                // A touch on the image starts the drag, because long-press dragging is turned off
                // below.
                binding.firstImage.setOnTouchListener(HolderTouchListener(this@SocialIconEditAdapter, this))
                binding.editText.setOnDebouncedClickListener {
                    onTextClick(bindingAdapterPosition)
                }
            }
        }

    /**
     * Only vertical drags are allowed; the swipe flags are 0, so a row can never be swiped.
     */
    val touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ) = makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            0
        )

        override fun onMove(
            recyclerView: RecyclerView,
            source: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Returning true tells ItemTouchHelper the move was accepted, so it keeps sending
            // moves while the drag goes on.
            onMove(source.adapterPosition, target.adapterPosition)
            return true
        }

        // Left empty because no swipe direction is enabled.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        // A drag can start only through startDrag in HolderTouchListener.
        override fun isLongPressDragEnabled(): Boolean = false
    })

    /**
     * Builds the binding by hand and returns a holder only when every required child view is
     * found. Otherwise the method throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflaterUtil.inflate(parent, R.layout.item_social_icon_edit, parent, false)
        // Look up each required child view; the last id tried names the one that is missing.
        var missingId = R.id.edtPlaceHolder
        val edtPlaceHolder = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.edtPlaceHolder)
        if (edtPlaceHolder != null) {
            missingId = R.id.grHidden
            val grHidden = ViewBindings.findChildViewById<Group>(view, R.id.grHidden)
            if (grHidden != null) {
                missingId = R.id.imgDrag
                val imgDrag = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgDrag)
                if (imgDrag != null) {
                    missingId = R.id.imgHidden
                    // imgHidden and viewBgHidden are only checked for presence and are not passed
                    // to EditGroupBinding.
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgHidden) != null) {
                        missingId = R.id.imgIcon
                        val imgIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgIcon)
                        if (imgIcon != null) {
                            missingId = R.id.viewBgHidden
                            if (ViewBindings.findChildViewById<View>(view, R.id.viewBgHidden) != null) {
                                // The cast expects the inflated root to be a ConstraintLayout; any
                                // other root throws ClassCastException.
                                val layout = view as ConstraintLayout
                                val binding = EditGroupBinding(layout, edtPlaceHolder, grHidden, imgDrag, imgIcon)
                                return SocialIconViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if imgDrag is absent, missingId
        // is R.id.imgDrag and its resource name goes into the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns SocialIconViewHolder.
        val binding = (holder as SocialIconViewHolder).binding
        val item = cardSocialIcons[position]
        // Glide loads only when the item has an icon src. It shows ic_avatar while loading and
        // caches both the source and the transformed images on disk.
        val iconUrl = item.socialIcon?.icon?.src
        if (iconUrl != null) {
            Glide.with(holder.itemView).load(iconUrl)
                .placeholder(R.drawable.ic_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.secondImage)
        }
        // The group is shown only when hided is exactly true; false and null both hide it.
        if(item.hided == true) binding.group.setVisible() else binding.group.setGone()
        binding.editText.setText(item.value)
    }

    override fun getItemCount(): Int {
        // Reads the size on every call, so the count follows the list the adapter was given.
        return cardSocialIcons.size
    }
}

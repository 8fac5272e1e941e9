/*
 * Shows notifications in a RecyclerView as two kinds of rows: a notification without a connect
 * user becomes a header showing only its title, and one with a connect user becomes a clickable
 * item with avatar, unread dot and a background picked by its position in a group. The count, the
 * view type and the bound data are all read from the held list on each call, so that list must
 * match what RecyclerView has been told. Clicking an item marks it read in place, redraws that
 * row, then passes its id to onItemClick.
 */
package app.insights.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.AppNotification
import app.model.Position
import com.lanvirix.android.snapcard.databinding.ItemRecentNotificationBinding
import com.lanvirix.android.snapcard.databinding.ItemRecentNotificationHeaderBinding
import app.ui.util.setInvisible
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.R
import com.bumptech.glide.Glide

internal class RecentNotificationAdapter(
    private var list: MutableList<AppNotification>,
) : RecyclerView.Adapter<RecentNotificationAdapter.NotificationViewHolder>() {
    /**
     * Called after a clicked row is marked read, with the notification id, or an empty string when
     * the id is null; does nothing until the screen sets it.
     */
    var onItemClick: (notificationId: String) -> Unit = {}

    /** The rows shown, under the name the list screen reads and replaces them by. */
    var notifications: MutableList<AppNotification>
        get() = list
        set(value) {
            list = value
        }

    /**
     * Only view type 1 gets a header; every other value, including the 2 returned for rows with a
     * connect user, gets an item row.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): NotificationViewHolder =
        when (viewType) {
            // View type 1: notification without a connect user, shown as a header
            1 -> {
                HeaderViewHolder(
                    ItemRecentNotificationHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                )
            }
            else -> {
                ItemViewHolder(
                    ItemRecentNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                )
            }
        }

    override fun getItemCount(): Int = list.size

    /**
     * Returns the view type for the notification: 2 if it has a connect user, otherwise 1 (header).
     * @param position Notification position.
     */
    override fun getItemViewType(position: Int): Int =
        if (list[position].connectUser != null) {
            2
        } else {
            1
        }

    override fun onBindViewHolder(
        holder: NotificationViewHolder,
        position: Int,
    ) {
        holder.bind(list[position])
    }

    /**
     * Its bind does nothing, so each row kind overrides it to fill its own binding.
     */
    internal open inner class NotificationViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        open fun bind(notificationData: AppNotification) {
        }
    }

    inner class HeaderViewHolder(
        val binding: ItemRecentNotificationHeaderBinding,
    ) : NotificationViewHolder(binding.root) {
        override fun bind(notificationData: AppNotification) {
            binding.subtitle.text = notificationData.title
        }
    }

    inner class ItemViewHolder(
        val binding: ItemRecentNotificationBinding,
    ) : NotificationViewHolder(binding.root) {
        init {
            binding.root.setOnDebouncedClickListener {
                val position = bindingAdapterPosition
                // A row being removed or waiting for layout has no adapter position, so the click
                // is dropped rather than reading the list at -1.
                if (position == RecyclerView.NO_POSITION) return@setOnDebouncedClickListener
                // The flag is changed in the shared list, so the rebind from notifyItemChanged
                // hides the unread dot before the callback runs.
                list[position].read = true
                notifyItemChanged(position)
                onItemClick(list[bindingAdapterPosition].id.orEmpty())
            }
        }

        override fun bind(notificationData: AppNotification) {
            binding.tvNotification.text = notificationData.title
            binding.tvDay.text = notificationData.createdAt
            binding.tvDay.text = notificationData.relativeTime
            // Only an explicit true counts as read, so a null read flag still shows the unread
            // dot.
            binding.imgUnread.visibility =
                if (notificationData.read == true) {
                    android.view.View.GONE
                } else {
                    android.view.View.VISIBLE
                }

            // The avatar source may be null when the connect user has no avatar; the ic_avatar
            // placeholder is set so the image view does not stay empty while loading.
            Glide
                .with(binding.contentContainer.context)
                .load(notificationData.connectUser?.avatar?.src)
                .placeholder(R.drawable.ic_avatar)
                .into(binding.imgAvatar)

            // positionType is matched against Position ordinals: Top and Mid keep the bottom view
            // visible, Bottom and Only hide it. Any other value only sets the default background
            // and leaves the bottom view as a recycled holder last had it.
            val backgroundRes =
                when (notificationData.positionType) {
                    Position.Top.ordinal -> {
                        binding.viewBottom.setVisible()
                        R.drawable.bg_top_item
                    }
                    Position.Bottom.ordinal -> {
                        binding.viewBottom.setInvisible()
                        R.drawable.bg_bottom_item
                    }
                    Position.Mid.ordinal -> {
                        binding.viewBottom.setVisible()
                        R.drawable.bg_mid_item
                    }
                    Position.Only.ordinal -> {
                        binding.viewBottom.setInvisible()
                        R.drawable.bg_edt_default
                    }
                    else -> R.drawable.bg_edt_default
                }
            binding.contentContainer.setBackgroundResource(backgroundRes)
        }
    }
}

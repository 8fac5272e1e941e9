/*
 * Shows the paged recent notifications for the card whose id comes from the "card_id" argument.
 * requestData fetches a page through the view model, fills in each item's relative time and day
 * type, and appends the items to the shared notifications list. pinNotification then rebuilds the
 * adapter's list with day titles. LoadMoreScrollListener calls requestData again when the last
 * item is fully visible, and tapping an item loads its card.
 */
package app.insights.notification

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.model.AppNotification
import app.model.DateFilter
import app.model.Position
import app.binding.viewBinding
import app.ui.sheet.BaseViewModel
import app.ui.util.formatRelativeTime
import app.ui.util.parseIsoDate
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.databinding.FragmentRecentNotificationBinding
import com.lanvirix.android.snapcard.ui.insights.detail.notification.RecentNotificationViewModel
import kotlinx.coroutines.flow.launchIn

class RecentNotificationFragment : BaseNotificationFragment() {

	val binding by viewBinding(FragmentRecentNotificationBinding::bind)
	val viewModel: RecentNotificationViewModel by viewModels()

	/**
	 * Starts at 1 and advances after every successful response, even an empty one.
	 */
	private var pageNumber = 1
	val notifications = ArrayList<AppNotification>()
	/**
	 * Set true when a request starts and cleared only by a page with data; LoadMoreScrollListener
	 * loads more only while it is false.
	 */
	var hasMore = false
	
	override fun getViewModel(): BaseViewModel {
		return viewModel
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The adapter starts on this same list; pinNotification later gives it a separate copy.
		val adapter = RecentNotificationAdapter(notifications)
		adapter.onItemClick = ::eventNotificationClicked
		binding.rcvRecentNotification.adapter = adapter
		binding.imgBack.setOnDebouncedClickListener {
			activity?.onBackPressedDispatcher?.onBackPressed()
		}
		//add pagination for recyclerview
		binding.rcvRecentNotification.addOnScrollListener(LoadMoreScrollListener(this))
		requestData()
	}

	@SuppressLint("NotifyDataSetChanged")
	fun requestData() {
		hasMore = true
		val id = arguments?.getString("card_id") ?: ""
		viewModel
			.getRecentNotifications(cardId = id, page = pageNumber)
			.onSuccess {
				pageNumber++
				if(!it.data.isNullOrEmpty()) {
					hasMore = false
				}
				// formatRelativeTime yields a pair whose first value becomes relativeTime and
				// whose second becomes dayType.
				val notifications = it.data?.map { notification ->
					notification.copy(
						relativeTime = notification.createdAt?.let { createdAt ->
							formatRelativeTime(createdAt.parseIsoDate())
						}?.first,
						dayType = notification.createdAt?.let { createdAt ->
							formatRelativeTime(createdAt.parseIsoDate())
						}?.second
					)
				} ?: emptyList()
				this.notifications.addAll(notifications)

				// Checked after appending, so the empty state shows only when no page has returned
				// anything.
				if (this.notifications.isEmpty()) {
					//Show Empty State
					binding.groupEmpty.setVisible()
				} else {
					pinNotification()
				}
			}
			.onError {
				showErrorMessage(binding.root, it.message)
			}
			.launchIn(viewLifecycleOwner.lifecycleScope)
	}

	private fun eventNotificationClicked(id: String) {
		// With no match, empty ids are sent and requestCardByIdSuccess receives a null
		// notification.
		val notification = notifications.find { it.id == id }
		val cardId = notification?.card ?: ""
		viewModel
			.getCardById(
				cardId = cardId,
				connectedUserId = notification?.connectUser?.id ?: ""
			)
			.onSuccess {
				requestCardByIdSuccess(it, notification, id)
			}
			.onError {
				requestCardByIdError(it)
			}
			.launchIn(lifecycleScope)
	}

	private fun pinNotification() {
		// Works on copies with the index appended to each body, so the fragment's own list keeps
		// the original items.
		val indexedNotifications = notifications.mapIndexed { index, notification ->
			notification.copy(
				body = notification.body + " " + index
			)
		}
		val adapter = binding.rcvRecentNotification.adapter as? RecentNotificationAdapter
		adapter?.let {
			it.notifications = indexedNotifications.toMutableList()
			//Add titles if day are different
			val postListWithHeaderAndFooter = ArrayList<Pair<Int, AppNotification>>()
			// Entries without a connectUser (drawn as headers) are dropped from the adapter list only.
			it.notifications.removeIf { post -> post.connectUser == null }
			// Example, reversed [A today, B today, C yesterday]: C starts a new day, so B is
			// bumped and a today title is queued at 0+2; C is last, so it is bumped and a
			// yesterday title is queued at 1+2+1.
			it.notifications.reverse()
			var previousDay: DateFilter? = null
			var pos = 0
			it.notifications.forEach { notification ->
				if (notification.dayType != previousDay) {
					notification.positionType = Position.Bottom.ordinal
					if (pos != 0) {
						val previousNotification = it.notifications[pos - 1]
						previousNotification.positionType = previousNotification.positionType + 1
						// Adding the count of already queued titles to pos keeps each index valid
						// after the earlier titles are inserted.
						postListWithHeaderAndFooter.add(
							Pair(
								postListWithHeaderAndFooter.size + pos,
								AppNotification(title = previousDay?.title)
							)
						)
					}
					previousDay = notification.dayType
				} else {
					notification.positionType = Position.Mid.ordinal
				}

				if (pos == it.notifications.size - 1) {
					notification.positionType = notification.positionType + 1
					postListWithHeaderAndFooter.add(
						Pair(
							postListWithHeaderAndFooter.size + pos + 1,
							AppNotification(title = previousDay?.title)
						)
					)
				}
				pos++
			}
			postListWithHeaderAndFooter.forEach { (position, notificationItem) ->
				if (position <= it.notifications.size) {
					it.notifications.add(position, notificationItem)
				}
			}

			// Restores the order; in the example the result is [yesterday title, C, today title,
			// B, A].
			it.notifications.reverse()
			it.notifyDataSetChanged()
		}
	}

}

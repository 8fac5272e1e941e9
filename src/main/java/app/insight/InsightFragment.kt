/*
 * Shows a card's insight screen: summary counts, top link taps, two recent notifications and an
 * unread badge. A card change from CardChangeStatusLiveData sets cardId and starts the insight,
 * notification and badge requests. Tab selection, pull-to-refresh and notification-status changes
 * start some or all of these again. Each success refills topLinks or notifications in place and
 * calls notifyDataSetChanged, since the adapters hold those same lists. After a non-empty insight
 * load, updatePremiumState and handleShowFakePerformance decide whether a blurred premium overlay
 * covers the links.
 */
package app.insight

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.postDelayed
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.card.change.CardChangeStatusLiveData
import app.config.ConfigKey
import app.insights.notification.NotificationStatusLiveData
import app.insights.notification.RecentNotificationAdapter
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import app.model.AppNotification
import app.model.CardLinkTap
import app.binding.viewBinding
import app.ui.sheet.BaseViewModel
import app.ui.util.formatDate
import app.ui.util.formatRelativeTime
import app.ui.util.parseIsoDate
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setOnTabSelectedListener
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentInsightBinding
import com.lanvirix.android.snapcard.ui.insights.InsightViewModel
import com.lanvirix.android.snapcard.ui.paywall.PaywallState
import jp.wasabeef.blurry.Blurry
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.network3.checkBadgeNotification
import android.content.Intent

/**
 * The suppression covers the notifyDataSetChanged calls used after each list is replaced
 * wholesale.
 */
@SuppressLint("NotifyDataSetChanged")
class InsightFragment : HiltInsightFragment() {

	val binding by viewBinding(FragmentInsightBinding::bind)

	private val viewModel: InsightViewModel by viewModels()

	/** The view model under the name the notification handler reads it. */
	val insightViewModel get() = viewModel

	/**
	 * Handed by reference to RecentNotificationAdapter, so it must stay the same instance and only
	 * be mutated in place.
	 */
	val notifications = arrayListOf<AppNotification>()
	/**
	 * Shared the same way with PerformingLinkAdapter; handleShowFakePerformance also inserts and
	 * removes entries with ids "0", "1" and "2" here.
	 */
	private val topLinks = arrayListOf<CardLinkTap>()

	/**
	 * Written only by the card-change observer; the tab, refresh and request methods read it.
	 */
	@JvmField
	var cardId = ""

	/**
	 * Gives the base class the same InsightViewModel instance this fragment uses.
	 */
	override fun getViewModelOwner(): BaseViewModel = viewModel

	val activityLauncher: ActivityResultLauncher<Intent> =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Tab positions are later used as indexes into InsightPeriod.entries, so the order here
		// must match the order of those entries.
		binding.tabLayoutDay.apply {
			addTab(newTab().setText(InsightPeriod.Week.title))
			addTab(newTab().setText(InsightPeriod.Month.title))
			addTab(newTab().setText(InsightPeriod.ThreeMonth.title))
		}

		binding.rcvTopPerformingLinks.adapter = PerformingLinkAdapter(topLinks)

		binding.rcvRecentNotification.adapter = RecentNotificationAdapter(notifications)
			.apply {
				onItemClick = NotificationClickedRef(this@InsightFragment)
			}

		binding.tvSnapcard.setOnDebouncedClickListener {
			infoDialog {
				// The dialog window gets a transparent background, and the OK view dismisses it.
				showOnly { requireDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
				onViewExistInflated { tvHMW, tvContent, tvOK ->
					tvHMW.text = getString(R.string.text_how_metrics_work)
					tvContent.text = getString(R.string.text_how_metrics_work_desc)
					tvOK.setOnClickListener { requireDialog.dismiss() }
				}
			}
		}

		binding.imgNotification.setOnDebouncedClickListener {
			OpenDetailClickListener(this@InsightFragment).invoke(it)
		}

		// A tab change reloads only the insight data, not the notifications or the badge.
		binding.tabLayoutDay.setOnTabSelectedListener { position ->
			requestInsightCard(cardId, InsightPeriod.entries[position].days)
		}

		binding.tvViewAllPerformingLinks.setOnDebouncedClickListener {
			TopPerformingLinkClickListener(this@InsightFragment).invoke(it)
		}

		binding.tvViewAllRecentNotifications.setOnDebouncedClickListener {
			OpenDetailClickListenerB(this@InsightFragment).invoke(it)
		}

		binding.tvUnlockPro.setOnDebouncedClickListener {
			showPaywallIf(PaywallEvent.FROM_INSIGHT) {
			}
		}

		// Refresh reruns all three requests for the selected tab's period; the spinner is cleared
		// after a fixed 200 ms, not when the requests finish.
		binding.root.setOnRefreshListener {
			requestInsightCard(cardId, InsightPeriod.entries[binding.tabLayoutDay.selectedTabPosition].days)
			requestNotification()
			requestBadgeNotification()
			binding.root.postDelayed(200) {
				binding.root.isRefreshing = false
			}
		}

		// Each card change loads a 7-day window; a null first value returns early and leaves
		// cardId and all data unchanged.
		CardChangeStatusLiveData.get()
			.observe(viewLifecycleOwner) { pair ->
				cardId = pair.first ?: return@observe

				requestInsightCard(cardId, 7)
				requestNotification()
				requestBadgeNotification()

				updatePremiumState()
			}

		// A notification status change reloads the list and the badge only.
		NotificationStatusLiveData.getInstance().observe(viewLifecycleOwner) { _ ->
			requestNotification()
			requestBadgeNotification()
		}
	}


	/**
	 * Shows the premium overlay over the top performing links for non-premium users
	 * when the insight paywall is enabled and there are links to show.
	 */
	fun updatePremiumState() {
		// The overlay is shown only when the paywall state is missing or not enabled, the remote
		// flag is not explicitly false (a missing value counts as true), and links exist;
		// otherwise the overlay is hidden and the list shown.
		if (PaywallState.Companion.getInstance()?.enabled != true) {
			val showPaywall = getAdsHelper()?.getConfigValue(ConfigKey.IS_SHOW_PAYWALL_INSIGHT, Boolean::class.javaObjectType) != false
			if (showPaywall && topLinks.isNotEmpty()) {
				binding.groupPremium.setVisible()
				binding.tvViewAllPerformingLinks.setInvisible()
				binding.rcvTopPerformingLinks.setGone()

				handleShowFakePerformance()
				return
			}
		}

		binding.groupPremium.setInvisible()
		binding.tvViewAllPerformingLinks.setVisible()
		binding.rcvTopPerformingLinks.setVisible()

		handleShowFakePerformance()
	}

	fun handleShowFakePerformance() {
		try {
			// Only an explicit false takes this branch; a missing PaywallState goes to the else
			// branch, although updatePremiumState treats missing as not enabled.
			if (PaywallState.Companion.getInstance()?.enabled == false) {
				lifecycleScope.launch {
					// Three entries go in at indexes 0 to 2, ahead of any real links.
					topLinks.add(0, CardLinkTap("0", 89, "https://demo.example/contactus", "Demo"))
					topLinks.add(1, CardLinkTap("1", 89, "https://demo.example/contactus", "Demo"))
					topLinks.add(2, CardLinkTap("2", 89, "https://demo.example/contactus", "Demo"))

					/* view must be visible for taking screenshot */
					binding.rcvTopPerformingLinks.setVisible()
					binding.groupEmptyPerformingLinks.setInvisible()
					binding.groupPremium.setVisible()
					binding.rcvTopPerformingLinks.adapter?.notifyDataSetChanged()

					// The pause lets the RecyclerView lay out the new rows before Blurry captures
					// it into imgBlur with radius 20.
					delay(500)
					Blurry.with(requireContext())
						.radius(20)
						.sampling(1)
						.capture(binding.rcvTopPerformingLinks)
						.into(binding.imgBlur)
				}
			} else {
				// After the entries with ids "0" to "2" are removed, the empty state is chosen
				// from what remains.
				topLinks.removeIf { it.id == "0" }
				topLinks.removeIf { it.id == "1" }
				topLinks.removeIf { it.id == "2" }
				if (topLinks.isEmpty()) {
					binding.tvViewAllPerformingLinks.setInvisible()
					binding.groupEmptyPerformingLinks.setVisible()
				} else {
					binding.tvViewAllPerformingLinks.setVisible()
					binding.groupEmptyPerformingLinks.setInvisible()
				}
				binding.rcvTopPerformingLinks.adapter?.notifyDataSetChanged()
			}
		} catch (e: Exception) {
		}
	}

	fun requestBadgeNotification() {
		viewModel.repository.checkBadgeNotification(cardId)
			.withLoading(viewModel)
			.withErrorHandling(viewModel)
			.onSuccess {
				// A null total counts as 0; setInvisible keeps the badge's layout space.
				if ((it.total ?: 0) > 0) binding.imgUnread.setVisible() else binding.imgUnread.setInvisible()
			}
			.onError {
				showSnackbar(binding.root, it.message)
			}.launchIn(lifecycleScope)
	}

	fun requestNotification() {
		viewModel.repository.getNotifications(cardId, 2, 1, null)
			.withLoading(viewModel)
			.withErrorHandling(viewModel)
			.onSuccess {
				notifications.clear()
				// relativeTime and dayType are the first and second parts of the same
				// formatRelativeTime pair. A null createdAt leaves both null, and null data leaves
				// the list empty.
				notifications.addAll(it.data?.map { item ->
					item.copy(
						relativeTime = item.createdAt?.let { createdAt ->
							formatRelativeTime(createdAt.parseIsoDate())
						}?.first,
						dayType = item.createdAt?.let { createdAt ->
							formatRelativeTime(createdAt.parseIsoDate())
						}?.second
					)
				} ?: emptyList())

				binding.rcvRecentNotification.adapter?.notifyDataSetChanged()

				// The empty state is chosen from the raw response, not from the mapped list.
				if (it.data.isNullOrEmpty()) {
					binding.tvViewAllRecentNotifications.setGone()
					binding.groupEmptyRecentNotification.setVisible()
				} else {
					binding.tvViewAllRecentNotifications.setVisible()
					binding.groupEmptyRecentNotification.setGone()
				}
			}
			.onError {
				showSnackbar(binding.root, it.message)
			}
			.launchIn(lifecycleScope)
	}

	fun requestInsightCard(cardId: String, days: Int) {
		// Example: with days = 7, 604800 seconds are subtracted from the current epoch seconds, so
		// the range runs from the date seven days ago to today, both formatted as yyyy-MM-dd.
		val startDate = System.currentTimeMillis() / 1000 - days * 86400
		val startDateFormatted = formatDate(startDate * 1000, "yyyy-MM-dd")
		// get today date
		val endDateFormatted = formatDate(System.currentTimeMillis(), "yyyy-MM-dd")

		viewModel.repository.getInsightCard(cardId, startDateFormatted, endDateFormatted)
			.withLoading(viewModel)
			.withErrorHandling(viewModel)
			.onSuccess {
				topLinks.clear()
				topLinks.addAll(it.data?.cardLinkList.orEmpty())

				(binding.rcvTopPerformingLinks.adapter as? PerformingLinkAdapter)?.notifyDataSetChanged()

				// A missing summary or count shows 0.
				binding.tvPageViewsCount.text = (it.data?.cardSummary?.pageViewCount ?: 0).toString()
				binding.tvLinkTapCount.text = (it.data?.cardSummary?.linkTapCount ?: 0).toString()
				binding.tvConnectionCount.text = (it.data?.cardSummary?.connectionCount ?: 0).toString()

				if (topLinks.isEmpty()) {
					binding.tvViewAllPerformingLinks.setInvisible()
					binding.groupEmptyPerformingLinks.setVisible()
				} else {
					// updatePremiumState runs only for a non-empty list, so the overlay is decided
					// only when there are links.
					updatePremiumState()
					binding.groupEmptyPerformingLinks.setInvisible()
				}

				// This call also covers the empty-list case, where updatePremiumState is skipped.
				if (PaywallState.Companion.getInstance()?.enabled == false) {
					handleShowFakePerformance()
				}
			}
			.onError {
				showSnackbar(binding.root, it.message)
			}.launchIn(lifecycleScope)
	}


	private fun notificationClicked(notification: AppNotification, clickType: RecentNotficationActionType) {
	}

	companion object
}

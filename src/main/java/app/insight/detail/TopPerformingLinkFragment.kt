/*
 * Shows a card's link taps for a selectable period of days, together with the total link-tap
 * count. When the view is created, it adds three period tabs, binds the adapter to the fragment's
 * links list, wires the tab and back listeners, and loads the week period first.
 * requestInsightCard builds a date range ending today and fetches insight data through the view
 * model's repository with loading and error handling. It then refills the shared list in place and
 * refreshes the adapter, or shows the error message on the root view.
 */
package app.insight.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.viewBinding
import app.insight.InsightPeriod
import app.insight.PerformingLinkAdapter
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import app.model.CardLinkTap
import app.ui.sheet.BaseViewModel
import app.ui.util.formatDate
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setOnTabSelectedListener
import com.lanvirix.android.snapcard.databinding.FragmentTopPerformingLinksBinding
import com.lanvirix.android.snapcard.ui.insights.detail.link.TopPerformingLinkViewModel
import kotlinx.coroutines.flow.launchIn

class TopPerformingLinkFragment : InsightsDetailFragment() {

    private val binding by viewBinding(FragmentTopPerformingLinksBinding::bind)

    private val viewModelDelegate: TopPerformingLinkViewModel by viewModels()
    override val viewModelHolder: BaseViewModel
        get() = viewModelDelegate

    /**
     * The adapter is built once with this same instance, so every load clears and refills it
     * instead of assigning a new list.
     */
    private val links = ArrayList<CardLinkTap>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tabLayoutDay.addTab(tabLayoutDay.newTab().apply { text = InsightPeriod.Week.title })
            tabLayoutDay.addTab(tabLayoutDay.newTab().apply { text = InsightPeriod.Month.title })
            tabLayoutDay.addTab(tabLayoutDay.newTab().apply { text = InsightPeriod.ThreeMonth.title })
            rcvTopPerformingLinks.adapter = PerformingLinkAdapter(links)
            tabLayoutDay.setOnTabSelectedListener(DayTabSelectedListener(fragment = this@TopPerformingLinkFragment))
            imgBack.setOnDebouncedClickListener(BackClickListener(this@TopPerformingLinkFragment))
            // The first load uses the week period, which is also the first tab added.
            requestInsightCard(InsightPeriod.Week.days)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun requestInsightCard(days: Int) {
        val endDay = System.currentTimeMillis() / 1000L
        // The span is counted in seconds: 7 days gives 7 * 24 * 60 * 60 = 604800 seconds
        // subtracted from now.
        val startDay = endDay - (days * 24 * 60 * 60)
        // startDay is in seconds, so it is turned back into milliseconds before formatting, while
        // endDate formats the current millisecond time directly.
        val startDate = formatDate(startDay.times(1000L), "yyyy-MM-dd")
        val endDate = formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
        viewModelDelegate.repository
            .getInsightCard(
                cardId = arguments?.getString("card_id").orEmpty(),
                startDate = startDate,
                endDate = endDate
            )
            .withLoading(viewModelDelegate)
            .withErrorHandling(viewModelDelegate)
            .onSuccess { response ->
                with(response) {
                    // Clearing first keeps a request for another period from appending to the
                    // previous results, and missing data leaves the list empty.
                    links.clear()
                    links.addAll(data?.cardLinkList.orEmpty())
                    (binding.rcvTopPerformingLinks.adapter as? PerformingLinkAdapter)?.notifyDataSetChanged()
                    // Shows 0 when the summary or its count is absent.
                    binding.tvLinkTabCount.text = (data?.cardSummary?.linkTapCount ?: 0).toString()
                }
            }.onError {
                showError(binding.root, it.message)
            }.launchIn(lifecycleScope)
    }

    companion object
}

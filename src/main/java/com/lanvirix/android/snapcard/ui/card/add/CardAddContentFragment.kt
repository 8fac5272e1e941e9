/*
 * Shows the block types a card can gain, using the view model's cardContentTypes as the list data,
 * and closes itself from the close button. A tapped row's position goes to onCardItemClick, which
 * hands it to a CardItemClickLambda built around this fragment. getCardViewModel and getAnalytics
 * expose the view model and an analytics tracker to other callers.
 */
package com.lanvirix.android.snapcard.ui.card.add

import android.os.Bundle
import android.view.View
import analytics.AnalyticsTracker
import app.ui.cardlayout.CardItemClickLambda
import androidx.fragment.app.viewModels
import app.binding.viewBinding
import app.ui.cardlayout.ContentAdapter as CardAddContentAdapter
import app.ui.cardlayout.CardAddFragmentBase
import app.ui.sheet.BaseViewModel
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.databinding.FragmentCardAddContentBinding

class CardAddContentFragment : CardAddFragmentBase() {

    private val viewModel by viewModels<CardAddContentViewModel>()
    private val binding by viewBinding(FragmentCardAddContentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Positions reported by row clicks index the view model's list, whose order is set once in
        // that view model's init.
        binding.recyclerViewContent.adapter = CardAddContentAdapter(viewModel.cardContentTypes).apply {
            onItemClick = this@CardAddContentFragment::onCardItemClick
        }
        binding.imgClose.setOnDebouncedClickListener {
            // Closing pops the parent fragment manager's back stack rather than finishing the
            // activity.
            parentFragmentManager.popBackStack()
        }
    }

    override fun getViewModelOwner(): BaseViewModel = viewModel

    /** A picked block type opens its editor (CardItemClickLambda routes by the item's type). */
    fun onCardItemClick(position: Int) {
        CardItemClickLambda(this).invoke(position)
    }

    fun getCardViewModel() = viewModel

    /**
     * Yields null when getAnalyticsHelper returns null; otherwise builds a new AnalyticsTracker on
     * every call.
     */
    fun getAnalytics(): AnalyticsTracker? = getAnalyticsHelper()?.let { AnalyticsTracker(it) }

    companion object
}

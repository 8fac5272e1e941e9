/*
 * Shows a card's contents in a reorderable list, loaded page by page through the view model's
 * repository. Clicks, drag ends, item taps and scrolling go to separate handler objects, each
 * given this fragment. Each successful response is merged into contentItems and sorted, then
 * either the list or the empty-state group is shown.
 */
package com.lanvirix.android.snapcard.ui.card.content.edit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.callbacks3.MultiEventHandler
import app.editcontent.BackButtonHandler
import app.editcontent.CardContentAdapter
import app.editcontent.CardContentAddClick
import app.editcontent.CardContentLoadMoreScroll
import app.editcontent.DragEndFunction
import app.editcontent.HiltCardContentEditFragment
import app.editcontent.ItemEditClickFunction
import app.editcontent.PriorityComparator
import app.editcontent.SaveClickHandler
import app.model.CardContent
import app.model.ContentPriority
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import app.binding.viewBinding
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import callbacks.CallbackDispatcher
import com.lanvirix.android.snapcard.databinding.FragmentCardContentEditBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import kotlinx.coroutines.flow.launchIn

@AndroidEntryPoint
class CardContentEditFragment: HiltCardContentEditFragment() {
    val binding by viewBinding(FragmentCardContentEditBinding::bind)
    val viewModel: CardContentEditViewModel by viewModels()
    override fun getViewModelOwner() = viewModel
    @JvmField
    val contentItems = ArrayList<CardContent>()
    @JvmField
    val selectedItems = ArrayList<ContentPriority>()
    /**
     * Result launchers must be registered before the fragment is started, so they are created as
     * field initializers.
     */
    @JvmField
    val cardPickerLauncher = registerForActivityResult(StartActivityForResult(), CallbackDispatcher(this, 3)::onActivityResult)
    @JvmField
    val attachLauncher = registerForActivityResult(StartActivityForResult(), MultiEventHandler(this, 2))

    /**
     * page is the page requestCardContents asks for and starts at 1; hasMoreContents and
     * totalCount come from the latest response.
     */
    var hasMoreContents = false
    var page = 1
    var totalCount = 0
    /**
     * One-shot flag: the next successful load scrolls to the top and clears it.
     */
    var scrollToTop = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            imgBack.setOnDebouncedClickListener(BackButtonHandler(this@CardContentEditFragment))
            tvSave.setOnDebouncedClickListener(SaveClickHandler(this@CardContentEditFragment))
            btnAddContent.setOnDebouncedClickListener(CardContentAddClick(this@CardContentEditFragment))
            recyclerViewContent.addOnScrollListener(CardContentLoadMoreScroll(this@CardContentEditFragment))
        }

        val adapter = CardContentAdapter(contentItems).apply {
            onItemMove = DragEndFunction(this@CardContentEditFragment)::invoke
            onItemClick = ItemEditClickFunction(this@CardContentEditFragment)::invoke
        }
        // The adapter's ItemTouchHelper must be attached to this RecyclerView before its touch
        // gestures reach the list.
        adapter.itemTouchHelper.attachToRecyclerView(binding.recyclerViewContent)
        binding.recyclerViewContent.adapter = adapter

        requestCardContents()
    }

    fun requestCardContents() {
        val cardId = arguments?.getString(ARG_CARD_ID) ?: ""
        // Asks for 10 items of the current page; a missing card id is sent as an empty string.
        viewModel.networkRepository.getCardContent(10, page, cardId)
            .withLoading(viewModel)
            .withErrorHandling(viewModel)
            .onSuccess { response ->
                totalCount = response.total ?: 0
                // More pages remain while the response page is below its page count: page 2 of 3
                // gives true, page 3 of 3 gives false, and missing values count as 0.
                hasMoreContents = (response.page ?: 0) < (response.pages ?: 0)
                // The first page replaces whatever was loaded before
                if (page == 1) contentItems.clear()
                contentItems.addAll(response.data ?: emptyList())
                // The whole list is re-sorted after each page, so appended items are placed by
                // PriorityComparator and do not simply stay at the end.
                if (contentItems.size > 1) contentItems.sortWith(PriorityComparator<CardContent>())
                binding.recyclerViewContent.adapter?.notifyDataSetChanged()
                if (scrollToTop) {
                    scrollToTop = false
                    binding.recyclerViewContent.scrollToPosition(0)
                }
                // With nothing loaded, the empty-state group takes the list's place, and the
                // reverse when items exist.
                if (contentItems.isEmpty()) {
                    binding.grEmpty.setVisible()
                    binding.recyclerViewContent.setGone()
                } else {
                    binding.grEmpty.setGone()
                    binding.recyclerViewContent.setVisible()
                }
            }
            .onError { showSnackbar(binding.root, it.message) }
            .launchIn(lifecycleScope)
    }

    companion object {
        const val ARG_CARD_ID = "ARG_CARD_ID"
    }
}

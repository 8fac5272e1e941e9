package com.lanvirix.android.snapcard.ui.card.change.edit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.viewBinding
import app.card.edit.AddCardClickHandler
import app.card.edit.CardDeleteHandler
import app.card.edit.CardDragHandler
import app.card.edit.CardEditAdapter
import app.card.edit.CardEditDoneClick
import app.card.edit.CardEditHandler
import app.card.edit.HiltCardEditFragment
import app.model.Card
import app.model.Priority
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.databinding.FragmentCardEditBinding
import kotlinx.coroutines.flow.launchIn

/**
 * The list of CardEditActivity: drag a row's handle to reorder, swipe it to reveal delete, tap
 * its pencil to rename; "Add" creates another card (gated on premium past the free number).
 */
class CardEditFragment : HiltCardEditFragment() {
    val binding by viewBinding(FragmentCardEditBinding::bind)
    val viewModel: CardEditViewModel by activityViewModels()

    val cards = ArrayList<Card>()

    /** The card that was current when the screen opened. */
    val cardId: String?
        get() = arguments?.getString(ARG_CARD_ID)

    override fun getViewModelOwner() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgBack.setOnDebouncedClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.tvDone.setOnDebouncedClickListener(CardEditDoneClick(this))
        binding.btnAddCard.setOnDebouncedClickListener(AddCardClickHandler(this))
        val adapter = CardEditAdapter(cards).apply {
            onMove = CardDragHandler(this@CardEditFragment)
            onDelete = CardDeleteHandler(this@CardEditFragment)
            onEdit = CardEditHandler(this@CardEditFragment)
        }
        binding.recyclerView.adapter = adapter
        adapter.itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        requestCards()
    }

    /** Loads the user's cards, in their saved order. */
    fun requestCards() {
        viewModel.getCards()
            .onSuccess { response ->
                cards.clear()
                cards.addAll(response.data.orEmpty())
                (activity as? CardEditActivity)?.selectedPosition =
                    cards.indexOfFirst { it.id == cardId }.takeIf { it != -1 } ?: 0
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            .onError { showSnackbar(binding.root, it.message) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Records where a dragged card now stands; the activity sends all of them when the screen is
     * left.
     */
    fun setCardPriority(cardId: String?, priority: Int) {
        val priorities = (activity as? CardEditActivity)?.priorities ?: return
        priorities.removeIf { it.cardId == cardId }
        priorities.add(Priority(cardId, priority))
    }

    companion object {
        const val ARG_CARD_ID = "ARG_CARD_ID"

        fun newInstance(cardId: String?) = CardEditFragment().apply {
            arguments = Bundle().apply { putString(ARG_CARD_ID, cardId) }
        }
    }
}

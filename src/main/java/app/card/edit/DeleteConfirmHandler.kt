/*
 * Handles the answer to a delete confirmation for the card at one position. On confirmation it
 * first drops that card's priority entries from the activity's shared list. It then asks the view
 * model to delete the card and, on success, removes the row from the fragment's list and adapter
 * and resets the activity's selected position. Declining does nothing.
 */
package app.card.edit

import androidx.lifecycle.lifecycleScope
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.card.change.edit.CardEditActivity
import com.lanvirix.android.snapcard.ui.card.change.edit.CardEditFragment
import kotlinx.coroutines.flow.launchIn

class DeleteConfirmHandler(
    private val fragment: CardEditFragment,
    private val position: Int
) : (Boolean) -> Unit {
    override fun invoke(isConfirm: Boolean) {
        if (isConfirm) {
            // delete priority
            val priorities = (fragment.activity as? CardEditActivity)?.priorities
            if (priorities != null) {
                // Priorities are matched by the id of the card still at this position, so this
                // must run before the card leaves fragment.cards.
                priorities.removeIf(FunctionPredicate(MatchCardIdPredicate(priorities, fragment, position)))
            }

            fragment.cards.getOrNull(position)?.let { card ->
                val id = card.id ?: ""
                // delete card
                fragment.viewModel.deleteCard(id).onSuccess {
                    // For a non-primary card, deleteCurrent is set and the selection reset only
                    // when the card from ARG_CARD_ID is no longer in the list.
                    if (fragment.cards[position].primaryEnabled != true) {
                        fragment.cards.removeAt(position)
                        fragment.binding.recyclerView.adapter?.notifyItemRemoved(position)
                        val selectedId: String? = fragment.arguments?.getString("ARG_CARD_ID")
                        if (fragment.cards.firstOrNull { it.id ==  selectedId} == null) {
                            (fragment.activity as? CardEditActivity)?.deleteCurrent = true
                            (fragment.activity as? CardEditActivity)?.selectedPosition = 0
                        }
                    } else {
                        fragment.cards.removeAt(position)
                        fragment.binding.recyclerView.adapter?.notifyItemRemoved(position)
                        (fragment.activity as? CardEditActivity)?.selectedPosition = 0
                        // The primary card was the one the manager opened with: the Card tab moves on too.
                        if (card.id == fragment.cardId) (fragment.activity as? CardEditActivity)?.deleteCurrent = true
                    }
                }.onError {
                    NotifyCardDeletedCoroutine(fragment)
                }.launchIn(fragment.lifecycleScope)
            }
        }
    }
}

/*
 * Handles a tap on a card in the switch dialog. Tapping the already selected card does nothing.
 * Otherwise the tapped row is marked selected in the adapter and redrawn, and the view model's
 * createCard flow runs for that card. Success goes to EventItemClickedAction with the tapped index
 * and failure goes to EventItemClickedSuspend, with the flow collected in the fragment's lifecycle
 * scope.
 */
package app.card.change

import androidx.lifecycle.lifecycleScope
import app.model.toCardRequest
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import kotlinx.coroutines.flow.launchIn

class CardItemClickHandler(private val fragment: CardSwitchDialogFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The check compares card ids, so tapping the current card makes no request and leaves the
        // rating dialog flag untouched.
        if (this@CardItemClickHandler.fragment.cards[index].id != this@CardItemClickHandler.fragment.selectedCardId) {
            (this@CardItemClickHandler.fragment.activity as? BaseActivity)?.setRatingDialogVisible(true)
            this@CardItemClickHandler.fragment.cards.getOrNull(index)
                ?.let { card ->
                    (this@CardItemClickHandler.fragment.binding.recyclerViewCards.adapter as? CardAdapter)?.also { adapter ->
                        adapter.selectedPosition = index
                        adapter.lastSelected = index
                    }
                    this@CardItemClickHandler.fragment.binding.recyclerViewCards.adapter?.notifyItemChanged(index)
                    // A null card id is sent as an empty string.
                    this@CardItemClickHandler.fragment.viewModel
                        .createCard(card.id.orEmpty(), card.toCardRequest())
                        .onSuccess { EventItemClickedAction(this@CardItemClickHandler.fragment, index, null).invokeSuspend(Unit) }
                        .onError { EventItemClickedSuspend(this@CardItemClickHandler.fragment)(it) }
                        .launchIn(this@CardItemClickHandler.fragment.lifecycleScope)
                }
        }
    }
}

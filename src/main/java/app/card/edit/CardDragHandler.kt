/*
 * Handles a drag by swapping two list entries, notifying the adapter and saving both positions
 * through setCardPriority. It then points the activity's selectedPosition back at the card the
 * screen was opened for.
 */
package app.card.edit

import com.lanvirix.android.snapcard.ui.card.change.edit.CardEditActivity
import com.lanvirix.android.snapcard.ui.card.change.edit.CardEditFragment
import java.util.Collections

class CardDragHandler(
        private val receiver: CardEditFragment
) : Function2<Int, Int, Unit> {
    override fun invoke(from: Int, to: Int) {
        // This swaps rather than shifts: a drag from 0 to 2 exchanges those two cards and leaves
        // index 1 where it is.
        Collections.swap(receiver.cards, from, to)
        receiver.binding.recyclerView.adapter?.notifyItemMoved(from, to)

        receiver.cards[to].priority = from
        receiver.cards[from].priority = to

        receiver.setCardPriority(
            cardId = receiver.cards[to].id,
            priority = to
        )
        receiver.setCardPriority(
            cardId = receiver.cards[from].id,
            priority = from
        )

        val originCardId = receiver.arguments?.getString("ARG_CARD_ID")

        // If ARG_CARD_ID is absent or not in the list, indexOfFirst gives -1 and the selection
        // falls back to 0.
        try {
            (receiver.activity as? CardEditActivity)?.selectedPosition =
                    receiver.cards.indexOfFirst { it.id == originCardId }.takeIf { it != -1 } ?: 0
        } catch (e: Exception) {
            (receiver.activity as? CardEditActivity)?.selectedPosition = 0
        }

    }
}

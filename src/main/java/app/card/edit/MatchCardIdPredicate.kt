/*
 * Matches priorities whose cardId equals the id of the fragment's card at the given position,
 * which is read on each test, so the position must be in range.
 */
package app.card.edit

import app.model.Priority
import com.lanvirix.android.snapcard.ui.card.change.edit.CardEditFragment

class MatchCardIdPredicate(
    private val priorities: List<Priority>,
    private val fragment: CardEditFragment,
    private val position: Int
): (Priority) -> Boolean{
    override fun invoke(item: Priority): Boolean {
        return item.cardId ==  fragment.cards[position].id
    }
}

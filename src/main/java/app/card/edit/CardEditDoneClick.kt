/*
 * Finishes editing by going back. If the card matching cardId is no longer in the list, the first
 * card's id and name are published first.
 */
package app.card.edit

import android.view.View
import app.card.change.CardChangeStatusLiveData
import com.lanvirix.android.snapcard.ui.card.change.edit.CardEditFragment

class CardEditDoneClick(
        private val fragment: CardEditFragment
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        if (!fragment.cards.any { it.id == fragment.cardId }) {
            CardChangeStatusLiveData.get().setPair(fragment.cards.first().id, fragment.cards.first().name)
        }
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}

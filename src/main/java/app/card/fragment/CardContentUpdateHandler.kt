/*
 * Takes a pair and uses only its first value, which becomes both the fragment's card id and, under
 * a MainActivity, the pending title. Then it refreshes the card detail.
 */
package app.card.fragment

import com.lanvirix.android.snapcard.ui.main.MainActivity
import kotlin.Pair

internal class CardContentUpdateHandler(private val fragment: CardFragment) :
    (Pair<String?, String?>) -> Unit {
    override fun invoke(item: Pair<String?, String?>) {
        val first: String? = item.first
        // A null first value is stored as an empty string, so cardId never becomes null here.
        fragment.cardId = first ?: ""
        val activity = fragment.activity
        if (activity is MainActivity) {
            activity.pendingTitle = item.first ?: ""
        }
        val activity1 = fragment.activity
        if (activity1 is MainActivity) {
            // The title carries the card id, the subtitle the card's profile uri.
            activity1.pendingSubtitle = fragment.card?.uri ?: ""
        }
        // Called last, after cardId and the activity's pending fields have been set.
        fragment.requestCardDetail()
    }
}

/*
 * Fills a launch bundle with edit mode on, plus the card's social icon placement and its id.
 */
package app.card.fragment

import android.os.Bundle
import app.model.Card

internal class OpenCardEditBundle(private val owner: CardFragment) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putBoolean("EXTRA_OPEN_EDIT", true)
        // With a null card, both placement and id are stored as null.
        val card: Card? = owner.card
        bundle.putString("EXTRA_SOCIAL_ICON_PLACEMENT", card?.socialIconPlacement)
        val card2: Card? = owner.card
        bundle.putString("EXTRA_CARD_ID", card2?.id)
    }
}

/*
 * Fills a launch bundle with edit mode off and the owner's card id.
 */
package app.card.fragment

import android.os.Bundle
import app.model.Card

internal class OpenCardCreateBundle(private val owner: CardFragment) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putBoolean("EXTRA_OPEN_EDIT", false)
        val card: Card? = owner.card
        // A null card stores a null id.
        bundle.putString("EXTRA_CARD_ID", card?.id)
    }
}

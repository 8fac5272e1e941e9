/*
 * Writes the loaded card's id under card_id; before the card loads, null is written.
 */
package app.card.fragment

import android.os.Bundle

class CardModelIdWriter(private val fragment: CardFragment) : (Bundle) -> Unit {
    override fun invoke(args: Bundle) {
        args.putString("card_id", fragment.card?.id)
    }
}

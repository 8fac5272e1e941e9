/*
 * Fills a launch bundle with the owner's card id, its current content count and a flag marking the
 * card screen as origin.
 */
package app.card.fragment

import android.os.Bundle

internal class OpenCardBundleFromBottom(private val owner: CardFragment) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("EXTRA_CARD_ID", owner.cardId)
        bundle.putInt("EXTRA_SIZE", owner.contents.size)
        bundle.putBoolean("EXTRA_IS_FROM_CARD_SCREEN", true)
    }
}

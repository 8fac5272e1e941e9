/*
 * Writes the fragment's current card id into a bundle under the key extra_card_id.
 */
package app.card.fragment

import android.os.Bundle

internal class CardIdBundleInitializer(private val fragment: CardFragment) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("extra_card_id", fragment.cardId)
    }
}

/*
 * Writes the fragment's cardId into the given Bundle under the EXTRA_CARD_ID key.
 */
package app.card.fragment

import android.os.Bundle

                class CardIdExtraWriter(private val fragment: CardFragment) : (Bundle) -> Unit {
                    override fun invoke(args: Bundle) {
                        args.putString("EXTRA_CARD_ID", fragment.cardId)
                    }
                }

/*
 * Fills a result bundle with the card id from the fragment's arguments and the fragment's total
 * item count.
 */
package app.editcontent

import android.os.Bundle
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditFragment

class SizeExtrasBuilder(val fragment: CardContentEditFragment) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("EXTRA_CARD_ID", fragment.arguments?.getString("ARG_CARD_ID"))
        bundle.putInt("EXTRA_SIZE", fragment.totalCount)
    }
}

/*
 * Fills a result bundle with the card id from the fragment's arguments and the content item at the
 * given index.
 */
package app.editcontent

import android.os.Bundle
import android.os.Parcelable
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditFragment

class CardContentExtrasBuilder(val fragment: CardContentEditFragment, val index: Int) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        // Stores null when the fragment has no arguments or no card id.
        bundle.putString("EXTRA_CARD_ID", fragment.arguments?.getString("ARG_CARD_ID"))
        // The cast fails if the item at index is not Parcelable.
        bundle.putParcelable("EXTRA_CARD_CONTENT", fragment.contentItems[index] as Parcelable)
    }
}

/*
 * Click handler that opens the card picker dialog, passing it the share fragment's current card
 * id.
 */
package app.cardshare.ui

import android.os.Bundle
import android.view.View
import com.lanvirix.android.snapcard.ui.card.share.ShareCardFragment

class OpenSelectDialogClick(private val fragment: ShareCardFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val cardIdSelected = fragment.cardId
        val fragmentBuilder = SelectCardDialogFragment().apply {
            arguments = Bundle().apply {
                // This key must match the one SelectCardDialogFragment reads to find the
                // preselected card.
                putString("card_id_selected", cardIdSelected)
            }
        }
        // Using the child fragment manager makes the share fragment the dialog's parentFragment,
        // which the dialog relies on to read the card list.
        fragmentBuilder.show(fragment.childFragmentManager, SelectCardDialogFragment::class.java.name)
    }
}

/*
 * Opens the create/edit dialog to rename the card at a given position, prefilled with its current
 * name and with no hint.
 */
package app.card.edit

import android.os.Bundle
import app.card.ConfirmDialogFragment
import app.card.CreateEditDialogFragment
import app.model.CreateEditCardData
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.card.change.edit.CardEditFragment

class CardEditHandler(
        private val receiver: CardEditFragment
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val fragmentManager = receiver.childFragmentManager
        val lifecycleOwner = receiver.viewLifecycleOwner
        val title = receiver.getString(R.string.edit_card_title)
        val subtitle = receiver.getString(R.string.card_edit_title)
        val buttonText = receiver.getString(R.string.save)
        // The position must be a valid index into cards, or this throws before any dialog is
        // built.
        val name = receiver.cards[position].name
        val createData = CreateEditCardData(title, subtitle, name, null, buttonText)
        val onSaveClicked = CardNameChangeHandler(receiver, position)
        val dialog = CreateEditDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("ARG_CREATE_DATA", createData)
        dialog.arguments = bundle
        // The listener is registered on the child fragment manager under "request_confirm_dialog".
        // A result without ARG_CARD_NAME is ignored; otherwise the name goes to a
        // CardNameChangeHandler for the position captured when the dialog opened.
        fragmentManager.setFragmentResultListener("request_confirm_dialog", lifecycleOwner) { _, result -> result.getString("ARG_CARD_NAME")?.let(onSaveClicked) }
        dialog.show(fragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }
}

/*
 * Handles a delete request for the card at a list position. When the list holds anything other
 * than exactly one card, a confirm dialog is shown, and its result, keyed "request_confirm_dialog"
 * on the parent fragment manager, goes to a DeleteConfirmHandler bound to the same fragment and
 * position. With one card left, a message dialog explains that it cannot be deleted.
 */
package app.card.edit

import android.os.Bundle
import app.card.ConfirmDialogFragment
import app.dialog.MessageDialog
import app.enjoy.dialog.FragmentResultListener as ResultCallback
import app.model.ConfirmData
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.card.change.edit.CardEditFragment

class CardDeleteHandler(
        private val receiver: CardEditFragment
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // Only a list of exactly one card is blocked here, so the last remaining card cannot be
        // removed through this path.
        if (receiver.cards.size != 1) {
            val fragmentManager = receiver.parentFragmentManager
            val lifecycleOwner = receiver.viewLifecycleOwner
            val confirmData = ConfirmData(
                    titleRes = R.string.confirm_delete_title,
                    descRes = R.string.confirm_delete_desc,
                    negativeButtonTextRes = R.string.delete,
                    positiveButtonTextRes = R.string.cancel,
                    colorNegative = R.color.colorRed
            )
            val onActionClicked = DeleteConfirmHandler(receiver, position)
            val dialog = ConfirmDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("arg_confirm_data", confirmData)
            dialog.arguments = bundle
            // The listener is set before the dialog shows and is tied to the view lifecycle, so it
            // stops receiving results once the view is destroyed. A later registration under the
            // same key replaces it.
            fragmentManager.setFragmentResultListener("request_confirm_dialog", lifecycleOwner, ResultCallback(onActionClicked, 1))
            dialog.show(fragmentManager, ConfirmDialogFragment::class.java.simpleName)
        } else {
            val title = receiver.getString(R.string.card_cannot_delete)
            val subTitle = receiver.getString(R.string.card_cannot_delete_desc)
            val type: Int? = MessageDialog.DialogType.MESSAGE_DIALOG.ordinal
            val negativeButtonText = receiver.getString(R.string.ok)
            val dialog = MessageDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("subtitle", subTitle)
            bundle.putInt("type", type ?: MessageDialog.DialogType.CONFIRM_DIALOG.ordinal)
            bundle.putString("negative_button_text", negativeButtonText)
            bundle.putString("positive_button_text", null)
            bundle.putString("action_button_text", null)
            dialog.arguments = bundle
            dialog.show(receiver.childFragmentManager, MessageDialog::class.java.name)
        }
    }
}

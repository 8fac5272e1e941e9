/*
 * Opens a confirmation dialog for deleting a paragraph when a view is clicked. It packs the title,
 * message and button strings into the dialog's arguments and registers a ConfirmResultListener
 * wrapping ConfirmDeleteAction on the parent fragment manager under the dialog's request key. Only
 * after that does it show the dialog.
 */
package cardadd.paragraph

import android.os.Bundle
import android.view.View
import app.card.ConfirmDialogFragment
import app.enjoy.dialog.ConfirmResultListener
import app.model.ConfirmData
import com.lanvirix.android.snapcard.R

class CardAddParagraphDeleteClick(private val fragment: CardAddParagraphFragment) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        val fragmentManager = fragment.parentFragmentManager
        // The result listener is bound to the view lifecycle, so it is dropped when the fragment's
        // view is destroyed.
        val lifecycleOwner = fragment.viewLifecycleOwner
        val data = ConfirmData(
            R.string.confirm_delete_title,
            R.string.confirm_delete_paragraph,
            R.string.delete,
            R.string.cancel
        )
        val onActionClicked = ConfirmDeleteAction(fragment)
        val dialog = ConfirmDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("arg_confirm_data", data)
        dialog.arguments = bundle
        // The dialog reports the chosen action back through the fragment result
        fragmentManager.setFragmentResultListener(
            "request_confirm_dialog",
            lifecycleOwner,
            ConfirmResultListener(onActionClicked)
        )
        dialog.show(fragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }
}

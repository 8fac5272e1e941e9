/*
 * Opens a delete-confirmation dialog on click. The dialog gets its title, header and button
 * strings through a ConfirmData argument. Its answer comes back as a fragment result under
 * request_confirm_dialog and is handed to a CreateCardHandler built for the header fragment.
 */
package app.cardadd.header

import android.os.Bundle
import android.view.View
import com.lanvirix.android.snapcard.R
import app.card.ConfirmDialogFragment
import app.enjoy.dialog.FragmentResultListener as ConfirmResultListener
import app.model.ConfirmData

class DeleteConfirmClickListener(private val cardHeader: CardAddHeaderFragment) : (View) -> Unit {

    override fun invoke(view: View) {

        val fragmentManager = cardHeader.parentFragmentManager
        val lifecycleOwner = cardHeader.viewLifecycleOwner
        val confirmData = ConfirmData(
            R.string.confirm_delete_title,
            R.string.confirm_delete_header,
            R.string.delete,
            R.string.cancel
        )
        // The handler receives the dialog's Boolean answer through the result listener registered
        // below.
        val onActionClicked = CreateCardHandler(cardHeader) as (Boolean) -> Unit

        val dialog = ConfirmDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("arg_confirm_data", confirmData)
        dialog.arguments = bundle
        // The listener is registered on the same parent fragment manager that shows the dialog and
        // is bound to the view lifecycle, so it is dropped once the header's view is destroyed.
        fragmentManager.setFragmentResultListener(
            "request_confirm_dialog",
            lifecycleOwner,
            ConfirmResultListener(onActionClicked, 1)
        )
        dialog.show(fragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }
}

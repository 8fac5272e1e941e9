/*
 * Asks for confirmation before deleting a card: a click shows a confirm dialog and routes its
 * result to a CardAddConfirmHandler for this fragment.
 */
package card.add.form

import android.os.Bundle
import android.view.View
import app.card.ConfirmDialogFragment
import app.enjoy.dialog.ConfirmResultListener
import app.model.ConfirmData
import com.lanvirix.android.snapcard.R

class DeleteConfirmLambda(private val `this`: CardAddFormFragment) : Function1<View, Unit> {
	  override fun invoke(it: View) {
		    with(`this`) {
            val fragmentManager = parentFragmentManager
            val lifecycleOwner = viewLifecycleOwner
            val confirmData = ConfirmData(
                R.string.confirm_delete_title,
                R.string.confirm_delete_contact,
                R.string.delete,
                R.string.cancel
            )
            val onActionClicked = CardAddConfirmHandler(`this`)
            val dialog = ConfirmDialogFragment().apply {
                arguments = Bundle().apply { putParcelable("arg_confirm_data", confirmData) }
            }
            // Registering under request_confirm_dialog with the view's lifecycle owner removes the
            // listener when the view is destroyed. A later click replaces the earlier listener for
            // that key rather than adding a second one.
            fragmentManager.setFragmentResultListener(
                "request_confirm_dialog",
                lifecycleOwner,
                ConfirmResultListener(onActionClicked)
            )
            dialog.show(fragmentManager, ConfirmDialogFragment::class.java.simpleName)
        }
	  }
}

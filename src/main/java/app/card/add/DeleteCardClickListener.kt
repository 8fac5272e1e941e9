/*
 * Handles the delete click by opening a confirmation dialog on the parent fragment manager and
 * waiting for its answer. The dialog gets its texts from a ConfirmData in its arguments. Its
 * answer comes back under a request key to a listener that wraps SaveCardOnConfirm.
 */
package app.card.add

import android.os.Bundle
import android.view.View
import app.card.ConfirmDialogFragment
import app.enjoy.dialog.FragmentResultListener
import app.model.ConfirmData
import com.lanvirix.android.snapcard.R

class DeleteCardClickListener(
    private val fragment: CardAddEmailFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            val fragmentManager = parentFragmentManager
            val lifecycleOwner = viewLifecycleOwner
            val confirmData = ConfirmData(
                titleRes = R.string.confirm_delete_title,
                descRes = R.string.confirm_delete_email,
                negativeButtonTextRes = R.string.delete,
                positiveButtonTextRes = R.string.cancel
            )
            val onActionClicked = SaveCardOnConfirm(fragment)

            // Show the confirm dialog and listen for its result
            val dialog = ConfirmDialogFragment()
            val bundle = Bundle()
            // ConfirmData is stored as a Parcelable in the arguments, so it survives the dialog
            // being recreated.
            bundle.putParcelable("arg_confirm_data", confirmData)
            dialog.arguments = bundle
            // Registered before the dialog is shown, and tied to the view lifecycle so it is
            // dropped when the view is destroyed; registering again under this key replaces the
            // earlier listener.
            fragmentManager.setFragmentResultListener(
                "request_confirm_dialog",
                lifecycleOwner,
                FragmentResultListener(onActionClicked, 1)
            )
            dialog.show(fragmentManager, ConfirmDialogFragment::class.java.simpleName)
        }
    }
}

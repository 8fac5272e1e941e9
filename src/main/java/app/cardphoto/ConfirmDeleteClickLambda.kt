/*
 * Shows a delete-photo confirmation dialog on click: the dialog text resources go in its arguments
 * bundle, a fragment result listener is registered for its answer, then the dialog is shown.
 */
package app.cardphoto

import android.os.Bundle
import android.view.View
import app.card.ConfirmDialogFragment
import app.enjoy.dialog.ConfirmResultListener
import app.model.ConfirmData
import com.lanvirix.android.snapcard.R

class ConfirmDeleteClickLambda(private val fragment: CardAddPhotoFragment) : Function1<View, Unit> {
    override fun invoke(p: View) {
        val fragmentManager = fragment.parentFragmentManager
        // Tying the listener to the view lifecycle owner removes it when the fragment's view is
        // destroyed.
        val lifecycleOwner = fragment.viewLifecycleOwner
        val localDialog = ConfirmData(
            titleRes = R.string.confirm_delete_title,
            descRes = R.string.confirm_delete_photo,
            negativeButtonTextRes = R.string.delete,
            positiveButtonTextRes = R.string.cancel
        )
        // PhotoSubmitAction gets the dialog's chosen action through ConfirmResultListener.
        val onActionClicked = PhotoSubmitAction(fragment)
        val dialog = ConfirmDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("arg_confirm_data", localDialog)
        dialog.arguments = bundle
        // The dialog reports the chosen action back through the fragment result
        fragmentManager.setFragmentResultListener("request_confirm_dialog", lifecycleOwner, ConfirmResultListener(onActionClicked, 1))
        dialog.show(fragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }
}

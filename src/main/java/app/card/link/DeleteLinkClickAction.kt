/*
 * Handles a delete click by showing a confirmation dialog whose title, message and button texts
 * come from ConfirmData string resources passed in the "arg_confirm_data" argument. Before the
 * dialog is shown, a listener for the "request_confirm_dialog" result key is registered on the
 * parent fragment manager, and the dialog's answer is handed to CardAddContentSaveLambda.
 */
package app.card.link

import android.os.Bundle
import android.view.View
import app.card.ConfirmDialogFragment
import app.enjoy.dialog.FragmentResultListener
import app.model.ConfirmData
import com.lanvirix.android.snapcard.R

internal class DeleteLinkClickAction(
    private val fragment: CardAddLinkFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            val dialog = ConfirmDialogFragment().apply {
                val data = ConfirmData(
                    titleRes = R.string.confirm_delete_title,
                    descRes = R.string.confirm_delete_link,
                    positiveButtonTextRes = R.string.delete,
                    negativeButtonTextRes = R.string.cancel
                )
                arguments = Bundle().apply {
                    putParcelable("arg_confirm_data", data)
                }
            }

            // The listener is tied to the view lifecycle, so it is removed when the fragment's
            // view is destroyed, and registering again for the same key replaces it.
            parentFragmentManager.setFragmentResultListener(
                "request_confirm_dialog",
                viewLifecycleOwner,
                FragmentResultListener(
                    CardAddContentSaveLambda(fragment)::invoke, 1
                )
            )

            dialog.show(
                parentFragmentManager,
                ConfirmDialogFragment::class.java.simpleName
            )
        }
    }
}

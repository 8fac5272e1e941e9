/*
 * Asks the user to confirm deleting the YouTube card before any delete happens. A click builds a
 * ConfirmDialogFragment from ConfirmData texts. It routes the dialog's answer through
 * ConfirmResultListener to SaveOnConfirmHandler, then shows the dialog on the parent fragment
 * manager.
 */
package app.cardadd.youtube

import android.os.Bundle
import android.view.View

import app.card.ConfirmDialogFragment
import app.enjoy.dialog.ConfirmResultListener
import app.model.ConfirmData

import com.lanvirix.android.snapcard.R

class DeleteClickHandler(private val fragment: CardAddYoutubeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val fragmentManager = fragment.parentFragmentManager
        val lifecycleOwner = fragment.viewLifecycleOwner
        val confirmData = ConfirmData(
            titleRes = R.string.confirm_delete_title,
            descRes = R.string.confirm_delete_youtube,
            negativeButtonTextRes = R.string.delete,
            positiveButtonTextRes = R.string.cancel,)
        val onConfirmResult = SaveOnConfirmHandler(fragment)

        // 확인 다이얼로그를 띄우고 결과를 받습니다.
        val dialog = ConfirmDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("arg_confirm_data", confirmData)
        dialog.arguments = bundle
        // The listener is registered before the dialog is shown so the answer always has a
        // receiver. Because it is bound to the view lifecycle, it is removed when the fragment's
        // view is destroyed.
        fragmentManager.setFragmentResultListener(
            "request_confirm_dialog",
            lifecycleOwner,
            ConfirmResultListener(onConfirmResult, 1)
        )
        dialog.show(fragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }
}

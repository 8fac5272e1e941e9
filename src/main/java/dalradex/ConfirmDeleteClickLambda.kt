/*
 * On a click, opens a delete confirmation dialog whose texts travel as a parcelable argument, and
 * registers a fragment result listener built around ConfirmDeleteLambda to receive the answer.
 */
package dalradex

import android.os.Bundle
import android.view.View
import app.card.ConfirmDialogFragment
import com.lanvirix.android.snapcard.R
import app.enjoy.dialog.FragmentResultListener as DialogResultListener
import app.model.ConfirmData
import kotlin.jvm.internal.Lambda

class ConfirmDeleteClickLambda(val fragment: DalraDexFragment) :
    Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(it: View) {
        val fragmentManager = fragment.parentFragmentManager
        val lifecycleOwner = fragment.viewLifecycleOwner
        val confirmData = ConfirmData(
            R.string.confirm_delete_title,
            R.string.confirm_delete_phone,
            R.string.delete,
            R.string.cancel
        )
        val onActionClicked = ConfirmDeleteLambda(fragment)
        val dialog = ConfirmDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("arg_confirm_data", confirmData)
        dialog.arguments = bundle
        // The listener is registered before show and tied to the view lifecycle, so results are
        // delivered only while the view is at least started, and the listener is removed when the
        // view is destroyed.
        fragmentManager.setFragmentResultListener(
            "request_confirm_dialog",
            lifecycleOwner,
            DialogResultListener(onActionClicked, 1)
        )
        dialog.show(fragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }
}

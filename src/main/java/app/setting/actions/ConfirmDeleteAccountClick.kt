/*
 * Shows a delete-account confirmation dialog when the view is clicked and passes the user's
 * boolean answer to DeleteAccountConfirmListener. The ConfirmData reaches the dialog as a
 * parcelable argument. The answer comes back through the parent fragment manager's fragment-result
 * API, keyed by "request_confirm_dialog", which the dialog must also use when it posts its result.
 */
package app.setting.actions

import android.os.Bundle
import com.lanvirix.android.snapcard.R
import app.card.ConfirmDeleteDialogFragment
import app.model.ConfirmData

class ConfirmDeleteAccountClick(
    private val fragment: SettingFragment
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        with(SettingFragment) {
            val manager = fragment.parentFragmentManager
            val lifecycleOwner = fragment.viewLifecycleOwner
            // The negative slot carries the delete label and the positive slot carries cancel, so
            // the destructive choice is the negative button.
            val data = ConfirmData(
                titleRes = R.string.confirm_delete_account_title,
                descRes = R.string.confirm_delete_account_desc,
                negativeButtonTextRes = R.string.delete,
                positiveButtonTextRes = R.string.cancel
            )
            // The result listener is bound to the view lifecycle, so results are delivered only
            // while the view is at least started, and the listener is removed when the view is
            // destroyed.
            val listener = DeleteAccountConfirmListener(fragment)
            val dialog = ConfirmDeleteDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("arg_confirm_data", data)
            dialog.arguments = bundle
            // forward the dialog's result to the listener
            manager.setFragmentResultListener("request_confirm_dialog", lifecycleOwner) { _, result ->
                listener(result.getBoolean("action_confirm"))
            }
            dialog.show(manager, ConfirmDeleteDialogFragment::class.java.simpleName)
        }
    }
}

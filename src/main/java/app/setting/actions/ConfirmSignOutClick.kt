/*
 * Shows a yes/no sign-out confirmation dialog and sends its boolean answer to
 * ResetOnboardingHandler. It uses the same argument key, request key and result key as the
 * delete-account flow, but with the plain ConfirmDialogFragment and its own tag.
 */
package app.setting.actions

import android.os.Bundle
import com.lanvirix.android.snapcard.R
import app.card.ConfirmDialogFragment
import app.model.ConfirmData

class ConfirmSignOutClick(
    private val fragment: SettingFragment
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        with(SettingFragment) {
            val manager = fragment.parentFragmentManager
            val lifecycleOwner = fragment.viewLifecycleOwner
            // "Yes" sits in the negative slot and is tinted with the primary color through
            // colorNegative.
            val data = ConfirmData(
                titleRes = R.string.confirm_sign_out_title,
                descRes = R.string.confirm_sign_out_desc,
                negativeButtonTextRes = R.string.yes,
                positiveButtonTextRes = R.string.no,
                colorNegative = R.color.colorPrimary
            )
            // The handler receives result.getBoolean("action_confirm"), which is false when the
            // dialog posts no such key.
            val listener = ResetOnboardingHandler(fragment)
            val dialog = ConfirmDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("arg_confirm_data", data)
            dialog.arguments = bundle
            // forward the dialog's result to the listener
            manager.setFragmentResultListener("request_confirm_dialog", lifecycleOwner) { _, result ->
                listener(result.getBoolean("action_confirm"))
            }
            dialog.show(manager, ConfirmDialogFragment::class.java.simpleName)
        }
    }
}

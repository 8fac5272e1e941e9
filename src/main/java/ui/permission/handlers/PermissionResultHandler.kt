/*
 * Acts on the outcome of a permission request from PermissionRequestFragment, branching on the
 * ARG_PERMISSION argument. A grant stores an OK result and closes the screen through the back
 * dispatcher. A denial either just closes the screen or shows a confirm dialog offering settings.
 * All navigation goes through the activity's back dispatcher, so when there is no activity it is
 * skipped silently.
 */
package ui.permission.handlers

import com.lanvirix.android.snapcard.R
import app.dialog.MessageDialog
import app.ui.util.setResultWithExtras
import com.lanvirix.android.snapcard.ui.permission.PermissionRequestFragment
import permission.Permission

class PermissionResultHandler(private val f: PermissionRequestFragment) : (Boolean) -> Unit {

    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            // When the argument matches Permission.Status's string form, back is dispatched an
            // extra time before the result is set, so two back presses occur.
            if (f.arguments?.getString("ARG_PERMISSION") == Permission.Status.toString()) {
                f.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // This is set before the back dispatch that follows, so it is in place if that
            // dispatch closes the activity.
            f.activity?.setResultWithExtras(PermissionResultOkBundle)
            f.activity?.onBackPressedDispatcher?.onBackPressed()
        } else {

            // A denied contacts permission only closes the screen, without setting a result.
            if (f.arguments?.getString("ARG_PERMISSION") == Permission.Kind.CONTACTS.toString()) {
                if (f.arguments?.getString("ARG_PERMISSION") == Permission.Kind.CONTACTS.toString()) {
                    f.activity?.onBackPressedDispatcher?.onBackPressed()
                } else {
                    f.activity?.setResultWithExtras(PermissionResultDeniedBundle)
                    f.activity?.onBackPressedDispatcher?.onBackPressed()
                }
            } else {
                // Any other denial keeps the screen open and explains it; the fragment's
                // ResultBundleCallback takes the dialog's answer.
                MessageDialog.createWithArgs(
                    title = f.getString(R.string.title_deny_permission_photo),
                    subTitle = f.getString(R.string.desc_deny_permission_photo),
                    type = MessageDialog.DialogType.CONFIRM_DIALOG.ordinal,
                    negativeButtonText = f.getString(R.string.cancel),
                    positiveButtonText = f.getString(R.string.go_to_settings)
                ).show(f.parentFragmentManager, MessageDialog::class.java.name)
            }

        }
    }

}

package ui.permission.handlers

import com.lanvirix.android.snapcard.R
import app.dialog.MessageDialog
import app.ui.util.setResultWithExtras
import com.lanvirix.android.snapcard.ui.permission.PermissionRequestFragment
import permission.Permission

/**
 * Receives the grant outcome of the request started by PermissionRequestClick.
 */
class PermissionResultHandler(private val f: PermissionRequestFragment) : (Boolean) -> Unit {

    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            // For the Status permission, the activity gets an extra back press before the OK
            // result is set.
            if (f.arguments?.getString("ARG_PERMISSION") == Permission.Status.toString()) {
                f.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // The OK result is set before the back press closes the screen.
            f.activity?.setResultWithExtras(PermissionResultOkBundle)
            f.activity?.onBackPressedDispatcher?.onBackPressed()
        } else {

            // A denied Kind permission only closes the screen, without setting a result.
            if (f.arguments?.getString("ARG_PERMISSION") == Permission.Kind.toString()) {
                if (f.arguments?.getString("ARG_PERMISSION") == Permission.Kind.toString()) {
                    f.activity?.onBackPressedDispatcher?.onBackPressed()
                } else {
                    f.activity?.setResultWithExtras(PermissionResultDeniedBundle)
                    f.activity?.onBackPressedDispatcher?.onBackPressed()
                }
            } else {
                // Any other denial keeps the screen open and explains it. The null callback leaves
                // both buttons without a handler here.
                MessageDialog.FACTORY.createWithArgs(
                    title = f.getString(R.string.title_deny_permission_photo),
                    content = f.getString(R.string.desc_deny_permission_photo),
                    flags = MessageDialog.DialogType.CONFIRM_DIALOG.ordinal,
                    leftButtonText = f.getString(R.string.cancel),
                    rightButtonText = f.getString(R.string.go_to_settings),
                    callback = null
                ).show(f.parentFragmentManager, MessageDialog::class.java.name)
            }

        }
    }

}

/*
 * Handles OTP verification errors. A message equal to the duplicated-email text opens a
 * MessageDialog with an OK button on the parent fragment manager, and any other message shows a
 * snackbar.
 */
package app.auth.flow

import app.dialog.MessageDialog
import com.lanvirix.android.snapcard.R
import app.auth.flow.EmailOtpFragment
import text.ApiException

internal class VerifyOtpErrorCoroutine(
    private val fragment: EmailOtpFragment
) {
    suspend operator fun invoke(error: ApiException) {
        when (error.message) {
            fragment.getString(R.string.email_is_duplicated) -> {
                // The dialog type is passed as its ordinal Int, and the dialog class name serves
                // as the fragment tag.
                MessageDialog.createWithArgs(
                    fragment.getString(R.string.error),
                    fragment.getString(R.string.email_is_duplicated),
                    MessageDialog.DialogType.MESSAGE_DIALOG.ordinal,
                    actionButtonText = fragment.getString(R.string.ok)
                ).show(fragment.parentFragmentManager, MessageDialog::class.java.name)
            }

            else -> {
                fragment.showSnackbar(fragment.binding.root, error.message)
            }
        }
    }
}

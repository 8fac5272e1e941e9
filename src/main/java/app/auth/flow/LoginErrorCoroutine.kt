/*
 * Handles a failed phone OTP login for OtpPhoneFragment. If the error message equals the
 * duplicated-phone string, a message dialog with an OK button is shown. Any other error's message
 * is shown as a snackbar on the fragment's root view.
 */
package app.auth.flow

import app.dialog.MessageDialog
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.auth.OtpPhoneFragment
import text.ApiException

class LoginErrorCoroutine(
    private val fragment: OtpPhoneFragment,
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(result: ApiException) {
        // Compares against the localized resource text, so the dialog appears only when the
        // message matches it exactly.
        if (result.message == fragment.getString(R.string.phone_number_is_duplicated))
            MessageDialog.createWithArgs(
                title = fragment.getString(R.string.error),
                subTitle = fragment.getString(R.string.phone_number_is_duplicated),
                type = MessageDialog.DialogType.MESSAGE_DIALOG.ordinal,
                actionButtonText = fragment.getString(R.string.ok)
            ).show(fragment.parentFragmentManager, MessageDialog::class.java.name)
        else
            fragment.showSnackbar(fragment.binding.root, result.message)
    }
}

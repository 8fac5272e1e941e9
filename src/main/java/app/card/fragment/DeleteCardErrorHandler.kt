/*
 * Chooses how to report a failed card deletion by comparing the error message with the
 * card_cannot_delete_desc string. An exact match shows a titled message dialog with an OK button;
 * any other message appears as a snackbar on the root view.
 */
package app.card.fragment

import com.lanvirix.android.snapcard.R
import app.dialog.MessageDialog
import text.ApiException

/** Shows a dialog when the card cannot be deleted, a snackbar for other errors. */
internal class DeleteCardErrorHandler(
    private val fragment: CardFragment,
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {
        // The comparison is against localized text, so it only matches when the message equals
        // that resource in the current locale.
        if (error.message == fragment.getString(R.string.card_cannot_delete_desc)) {
            val title = fragment.getString(R.string.card_cannot_delete)
            val message = fragment.getString(R.string.card_cannot_delete_desc)
            // The dialog type is passed as its enum ordinal, not the enum itself.
            val type = MessageDialog.DialogType.MESSAGE_DIALOG.ordinal
            MessageDialog.createWithArgs(
                title,
                message,
                type,
                fragment.getString(R.string.ok),
                null,
                null,
            ).show(fragment.childFragmentManager, MessageDialog::class.java.name)
        } else {
            val root = fragment.binding.root
            fragment.showSnackbar(root, error.message)
        }
    }
}

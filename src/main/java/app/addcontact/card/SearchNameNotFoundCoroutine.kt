/*
 * Handles a failed username search by showing a message dialog whose title names the username
 * still in the search field, with an empty subtitle and a try-other button. The dialog goes into
 * the fragment's child fragment manager, tagged with its simple class name.
 */
package app.addcontact.card

import app.dialog.MessageDialog
import text.ApiException
import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment
import com.lanvirix.android.snapcard.R

class SearchNameNotFoundCoroutine(private val addFragment: AddContactFragment) : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {
        MessageDialog
            .createWithArgs(
                title = addFragment.getString(
                    R.string.not_found_username,
                    addFragment
                        .binding
                        .edtSearchUser.text.toString()
                ),
                subTitle = "",
                actionButtonText = addFragment.getString(R.string.try_other),
                type = MessageDialog.DialogType.MESSAGE_DIALOG.ordinal
            )
            .show(addFragment.childFragmentManager, MessageDialog::class.java.simpleName)
    }
}

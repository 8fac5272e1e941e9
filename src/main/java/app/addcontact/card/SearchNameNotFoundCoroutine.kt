package app.addcontact.card

import app.dialog.MessageDialogFragment
import text.ApiException
import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment
import com.lanvirix.android.snapcard.R

/**
 * Shown when a username search fails.
 */
class SearchNameNotFoundCoroutine(private val addFragment: AddContactFragment) : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {
        MessageDialogFragment
            .newInstance(
                msg = addFragment.getString(
                    R.string.not_found_username,
                    addFragment
                        .binding
                        .edtSearchUser.text.toString()
                ),
                negButton = addFragment.getString(R.string.try_other),
                requestCode = MessageDialogFragment.DialogType.MESSAGE_DIALOG.ordinal
            )
            .show(addFragment.childFragmentManager, MessageDialogFragment::class.java.simpleName)
    }
}

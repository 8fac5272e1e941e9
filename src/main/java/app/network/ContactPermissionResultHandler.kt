/*
 * Reacts to the contacts permission outcome. On a grant it writes false under
 * KEY_IS_SHOW_ACCESS_CONTACT_VIEW and hides groupContact. On a denial it shows a confirm-type
 * MessageDialog with cancel and go-to-settings labels.
 */
package app.network

import app.dialog.MessageDialog
import app.ui.util.setGone
import com.lanvirix.android.snapcard.R

internal class ContactPermissionResultHandler(private val fragment: NetworkFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (granted) {
            with(fragment.viewModel.appPreferences.sharedPreferences.edit()) {
                putBoolean("KEY_IS_SHOW_ACCESS_CONTACT_VIEW", false)
                // commit() writes synchronously on the calling thread, so the flag is persisted
                // before the view is hidden. apply() would write in the background instead.
                commit()
            }
            fragment.binding.groupContact.setGone()
        } else {
            // Permission denied: offer to open the app settings
            MessageDialog.createWithArgs(
                fragment.getString(R.string.title_request_contact_permission),
                fragment.getString(R.string.contact_permission_subtitle),
                MessageDialog.DialogType.CONFIRM_DIALOG.ordinal,
                fragment.getString(R.string.cancel),
                fragment.getString(R.string.go_to_settings),
                null
            ).show(fragment.childFragmentManager, MessageDialog::class.java.name)
        }
    }
}

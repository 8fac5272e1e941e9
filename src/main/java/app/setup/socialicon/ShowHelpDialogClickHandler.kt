/*
 * Shows a dialog on how to find the current icon's profile link. The title is formatted with the
 * icon title, the body is its tooltips or empty, and only a got-it negative button appears.
 */
package app.setup.socialicon

import android.view.View
import app.dialog.MessageDialog
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment

class ShowHelpDialogClickHandler(val fragment: AddSocialIconFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        MessageDialog.createWithArgs(
            title = fragment.getString(R.string.how_to_get_your_profile_link, fragment.socialIcon?.title),
            subTitle = fragment.socialIcon?.tooltips ?: "",
            type = MessageDialog.DialogType.MESSAGE_DIALOG.ordinal,
            positiveButtonText = null,
            negativeButtonText = fragment.getString(R.string.got_it),
        ).show(
            fragment.parentFragmentManager,
            MessageDialog::class.java.simpleName,
        )
    }
}

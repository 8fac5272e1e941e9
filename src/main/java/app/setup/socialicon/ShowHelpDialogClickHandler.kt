package app.setup.socialicon

import android.view.View
import app.dialog.MessageDialog
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment

class ShowHelpDialogClickHandler(val fragment: AddSocialIconFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // A missing tooltip shows an empty message; only a negative "got it" button is supplied,
        // positive is null.
        MessageDialog.newInstance(
            title = fragment.getString(R.string.how_to_get_your_profile_link, fragment.socialIcon?.title),
            message = fragment.socialIcon?.tooltips ?: "",
            dialogView = MessageDialog.DialogType.MESSAGE_DIALOG.ordinal,
            positiveButton = null,
            negativeButton = fragment.getString(R.string.got_it),
        ).show(
            fragment.m(),
            MessageDialog::class.java.simpleName,
        )
    }
}

/*
 * Shows a message dialog on click explaining how to get the profile link for the current social
 * icon. The icon's title goes into the heading and its tooltips become the body, which stays empty
 * when the icon or its tooltips are missing.
 */
package app.ui.social

import android.view.View
import app.dialog.MessageDialog
import com.lanvirix.android.snapcard.R

class TooltipDialogClickListener(private val fragment: EditSocialFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        val messageDialog = MessageDialog.createWithArgs(
            title = fragment.getString(
                R.string.how_to_get_your_profile_link,
                fragment.socialIcon?.title
            ),
            subTitle = fragment.socialIcon?.tooltips ?: "",
            type = MessageDialog.DialogType.MESSAGE_DIALOG.ordinal,
            actionButtonText = fragment.getString(R.string.got_it)
        )
        messageDialog.show(
            fragment.parentFragmentManager,
            MessageDialog::class.java.simpleName
        )
    }

}

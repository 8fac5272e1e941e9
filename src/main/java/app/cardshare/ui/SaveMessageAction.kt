/*
 * Shows a custom snackbar with the saved-message string on the share fragment's root view, run as
 * a no-argument function value.
 */
package app.cardshare.ui

import app.ui.util.showCustomSnackbar
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.card.share.ShareCardFragment

class SaveMessageAction(private val fragment: ShareCardFragment) : () -> Unit {
    override fun invoke() {
        val view = fragment.getBinding().viewRoot
        view.showCustomSnackbar(R.string.message_saved)
    }
}

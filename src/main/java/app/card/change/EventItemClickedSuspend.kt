/*
 * Shows an ApiException's message in an error snackbar on the dialog's root view, if its activity
 * is a BaseActivity.
 */
package app.card.change

import com.lanvirix.android.snapcard.ui.base.BaseActivity
import text.ApiException

class EventItemClickedSuspend(private val fragment: CardSwitchDialogFragment) {
    suspend operator fun invoke(error: ApiException) {
        (fragment.activity as? BaseActivity)?.showErrorSnackbar(fragment.binding.root, error.message)
    }
}

/*
 * Shows an API error's message as an error snackbar on the dialog's root view, but only when the
 * host activity is a BaseActivity.
 */
package app.setup

import com.lanvirix.android.snapcard.ui.base.BaseActivity
import text.ApiException

class CardDetailSuspendLambda(
    val fragment: ProgressSetUpAccountDialogFragment
) {
    suspend operator fun invoke(apiException: ApiException) {
        val activity = fragment.activity
        if (activity is BaseActivity) {
            activity.showErrorSnackbar(fragment.binding.getRoot(), apiException.message)
        }
    }
}

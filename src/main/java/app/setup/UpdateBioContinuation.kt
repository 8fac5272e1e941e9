/*
 * Shows an API failure's message as an error snackbar on the dialog's root view, skipped unless
 * the host is a BaseActivity.
 */
package app.setup

import com.lanvirix.android.snapcard.ui.base.BaseActivity
import text.ApiException

class UpdateBioContinuation(val fragment: ProgressSetUpAccountDialogFragment) {

    suspend fun invoke(apiException: ApiException) {
        (fragment.activity as? BaseActivity)?.let { activity ->
            val root = fragment.binding.root
            activity.showErrorSnackbar(root, apiException.message)
        }
    }
}

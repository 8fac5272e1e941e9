/*
 * Shows a URL check error as an error snackbar, but only when the host activity is a BaseActivity.
 */
package app.card.fragment

import com.lanvirix.android.snapcard.ui.base.BaseActivity
import text.ApiException

internal fun CardEditUrlProfileDialogFragment.CardUrlCheckContinuation(error: ApiException) {
    (activity as? BaseActivity)?.let { baseActivity ->
        val root = binding.root
        baseActivity.showErrorSnackbar(root, error.message)
    }
}

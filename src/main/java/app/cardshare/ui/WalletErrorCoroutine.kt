/*
 * Shows an API exception's message in a snackbar on the share fragment's root view, using the
 * fragment's own showSnackbar.
 */
package app.cardshare.ui

import com.lanvirix.android.snapcard.ui.card.share.ShareCardFragment
import text.ApiException

class WalletErrorCoroutine(
    private val data: ApiException,
    private val fragment: ShareCardFragment) {
    fun showError() {
        val view = fragment.getBinding().viewRoot
        fragment.showSnackbar(view, data.message)
    }
}

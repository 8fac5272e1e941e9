/*
 * Suspend error callback for card loading that shows the ApiException's message in a snackbar on
 * the fragment's root view.
 */
package app.scan

import com.lanvirix.android.snapcard.ui.scan.ScanFragment
import text.ApiException

class LoadCardErrorAction(private val fragment: ScanFragment) : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException): Unit = with(ScanFragment) {
        val root = fragment.binding.root
        fragment.showSnackbar(root, error.message)
    }
}

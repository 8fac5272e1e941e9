/*
 * Error handler for image uploads that shows the exception message in a snackbar on the form's
 * root view.
 */
package app.ui.addconnection

import com.lanvirix.android.snapcard.ui.scan.add.AddConnectionFragment
import text.ApiException

class ShowSaveErrorCoroutine(private val fragment: AddConnectionFragment) {

    suspend operator fun invoke(error: ApiException) {
        fragment.showSnackbar(fragment.binding.root, error.message)
    }
}

/*
 * Shows the ApiException's message in an error snackbar over the activity's root view.
 */
package app.ui.main

import com.lanvirix.android.snapcard.ui.main.MainActivity
import text.ApiException

suspend fun MainActivity.registerDeviceIdError(error: ApiException) {
    showErrorSnackbar(binding.root, error.message)
}

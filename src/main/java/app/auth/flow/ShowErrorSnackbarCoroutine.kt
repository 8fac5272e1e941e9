/*
 * Shows the API error's message in a snackbar anchored to the login screen's root view.
 */
package app.auth.flow

import com.lanvirix.android.snapcard.ui.auth.LoginFragment
import text.ApiException

fun showErrorSnackbarCoroutine(fragment: LoginFragment, error: ApiException) {

        fragment.showSnackbar(fragment.binding.root, error.message)
}

/*
 * Shows the API error message in a snackbar on the root view.
 */
package app.signup

import text.ApiException

fun SignUpFragment.SignUpUserInfoErrorCoroutine(exception: ApiException) {
    showSnackbar(binding.root, exception.message)
}

/*
 * Shows an API error's message in a snackbar on the OTP sign-up screen.
 */
package app.signup

import text.ApiException

fun OtpSignUpFragment.showLoginError(error: ApiException) {

    showSnackbar(binding.root, error.message)

}

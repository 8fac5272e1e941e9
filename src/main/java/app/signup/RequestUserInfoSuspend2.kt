/*
 * Shows an API error's message in a snackbar on the phone OTP screen.
 */
package app.signup

import text.ApiException

fun OtpSignUpPhoneFragment.showRequestUserInfoError(error: ApiException) {

    showSnackbar(binding.root, error.message)

}

/*
 * Shows a step-update API error message in a snackbar on the root view.
 */
package app.signup

import text.ApiException

fun OtpSignUpPhoneFragment.UpdateStepAccountErrorCoroutine(exception: ApiException) {
    showSnackbar(binding.root, exception.message)
}

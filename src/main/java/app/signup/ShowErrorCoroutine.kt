/*
 * Shows the API exception's message as a snackbar over the OTP sign-up fragment's root view.
 */
package app.signup

import text.ApiException

val ShowError: suspend (ApiException, OtpSignUpFragment) -> Unit = { result, fragment ->
        fragment.showSnackbar(
            fragment.binding.root,
            result.message
        )
    }

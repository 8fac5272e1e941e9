package app.auth.flow

import text.ApiException

/**
 * Callback for network error from the user info request
 */
fun EmailOtpFragment.authError(apiException: ApiException) {
    // Shows the API error message as a snackbar on the fragment's root view.
    showSnackbar(
        binding.root,
        apiException.message
    )
}

/*
 * Shows the API exception's message as a snackbar over the sign-up error fragment's root view.
 */
package app.signup

import text.ApiException

val HandleFacebookError: suspend (ApiException, SignUpErrorFragment) -> Unit = { result, fragment ->
        fragment.showSnackbar(
            fragment.binding.root,
            result.message
        )
    }

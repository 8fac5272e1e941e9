/*
 * Shows an API error's message in a snackbar on the sign-up fragment's root.
 */
package app.signup

import text.ApiException

class UpdateStepAccountErrorHandler(private val fragment: SignUpFragment) {
    fun handle(error: ApiException) {
        val view = fragment.binding.root
        fragment.showSnackbar(view, error.message)
    }
}

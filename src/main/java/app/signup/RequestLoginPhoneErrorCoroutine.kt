/*
 * Shows the ApiException message as a snackbar on the SignUpErrorFragment root view.
 */
package app.signup

import text.ApiException

class RequestLoginPhoneErrorCoroutine(private val result: ApiException, private val fragment: SignUpErrorFragment) {
    operator fun invoke() {
        fragment.showSnackbar(fragment.binding.root, result.message)
    }
}

/*
 * A suspending handler that shows an API error's message in a snackbar anchored to the fragment's
 * root view.
 */
package app.signup

import text.ApiException

class ErrorMessageCollector(val fragment: SignUpErrorFragment): suspend (ApiException) -> Unit {

    override suspend fun invoke(result: ApiException) {
        fragment.showSnackbar(fragment.binding.root, result.message)
    }
}

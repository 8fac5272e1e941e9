/*
 * Shows an API error's message in a snackbar over the fragment's root view.
 */
package app.card.add

import text.ApiException

class DeleteCardErrorHandler(private val fragment: CardAddEmailFragment) {
    operator fun invoke(e: Any?) {
        with(e as ApiException) {
            fragment.showSnackbar(fragment.binding.root, message)
        }
    }
}

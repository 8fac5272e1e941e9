/*
 * Shows an ApiException's message as a snackbar on the fragment's root view.
 */
package app.card.fragment

import text.ApiException

class SetPrimaryCardErrorHandler(private val fragment: CardFragment) {
    suspend operator fun invoke(error: ApiException) {
        fragment.showSnackbar(fragment.binding.root, error.message)
    }
}

/*
 * Invoked with an ApiException, it shows that exception's message as a snackbar on the fragment's
 * root view.
 */
package app.ui.social

import text.ApiException

class EventSaveClickedHandler(
    private val fragment: EditSocialFragment
) {
    operator fun invoke(result: ApiException) = with(fragment) {
        showSnackbar(binding.root, result.message)
    }

}

/*
 * Shows the API error's message in a snackbar on the fragment's root view.
 */
package app.cardphoto

import text.ApiException

suspend fun CreateCardErrorCoroutine(result: ApiException, fragment: CardAddPhotoFragment) {
    fragment.showSnackbar(fragment.binding.root, result.message)
}

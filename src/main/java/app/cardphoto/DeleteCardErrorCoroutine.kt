/*
 * Shows a failed delete's API error message in a snackbar on the root view.
 */
package app.cardphoto

import text.ApiException

suspend fun DeleteCardErrorCoroutine(result: ApiException, fragment: CardAddPhotoFragment) {
    fragment.showSnackbar(fragment.binding.root, result.message)
}

package app.card.fragment

import text.ApiException

/** Shows the error of an image update as a snackbar. */
internal class ImageUpdateErrorHandler(
    private val fragment: CardFragment,
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {
        // The snackbar is anchored to the fragment's binding root view.
        val root = fragment.binding.root
        fragment.showSnackbar(root, error.message)
    }
}

package app.card.fragment

import text.ApiException

/** Shows the error of a social icons update as a snackbar. */
internal class SocialIconsUpdateErrorHandler(
    private val fragment: CardFragment,
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {
        // Shows the API error message as a snackbar on the fragment's binding root.
        val root = fragment.binding.root
        fragment.showSnackbar(root, error.message)
    }
}

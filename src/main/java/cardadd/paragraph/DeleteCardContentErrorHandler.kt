/*
 * Reports a failed deletion by showing the ApiException message in a snackbar on the fragment's
 * root view.
 */
package cardadd.paragraph

import text.ApiException

// Error handler for handleDeleteCardContent
class DeleteCardContentErrorHandler(
    private val error: ApiException,
    private val fragment: CardAddParagraphFragment
) {
    fun invokeSuspend() {
        fragment.showSnackbar(
            fragment.binding.root,
            error.message
        )
    }
}

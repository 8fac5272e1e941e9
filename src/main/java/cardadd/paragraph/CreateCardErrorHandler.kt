/*
 * Reports a failed card-content creation by showing its message on the paragraph fragment's root
 * view.
 */
package cardadd.paragraph

import text.ApiException

class CreateCardErrorHandler(
    private val fragment: CardAddParagraphFragment
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {
        fragment.showError(fragment.binding.root, error.message)
    }
}

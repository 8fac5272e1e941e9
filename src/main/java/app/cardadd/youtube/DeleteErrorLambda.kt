package app.cardadd.youtube

import text.ApiException

/**
 * Shows the API error text and leaves the screen open.
 */
class DeleteErrorLambda(
    private val fragment: CardAddYoutubeFragment,
) { operator fun invoke(error: ApiException) {
    // 실패 메시지 표시
    fragment.showSnackbar(fragment.binding.root, error.message)
} }

package app.cardadd.youtube

import text.ApiException
import kotlin.coroutines.Continuation

/**
 * Shows the API error text and leaves the screen open.
 */
class DeleteErrorLambda(
    private val fragment: CardAddYoutubeFragment,
) : suspend (ApiException) -> Unit {
    /** The form SaveOnConfirmHandler builds it in; the continuation is not kept. */
    constructor(fragment: CardAddYoutubeFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(error: ApiException) {
    // 실패 메시지 표시
    fragment.showSnackbar(fragment.binding.root, error.message)
} }

package dalradex

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import kotlin.coroutines.Continuation

/** An edited phone block was saved (PUT cardContents/{id}): the host learns it and the editor closes. */
class UpdateCardThumbnailSuccessLambda(
    private val fragment: DalraDexFragment,
    continuation: Continuation<*>?,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(response: Unit) {
        (fragment.activity as? CardAddContentActivity)?.hasResult = true
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}

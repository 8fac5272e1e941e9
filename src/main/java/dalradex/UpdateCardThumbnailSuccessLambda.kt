package dalradex

import app.model.CardContent
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import data.network.response.BaseResponse
import kotlin.coroutines.Continuation

/** An edited phone block was saved (PUT cardContents/{id}): the host learns it and the editor closes. */
class UpdateCardThumbnailSuccessLambda(
    private val fragment: DalraDexFragment,
    continuation: Continuation<*>?,
) : suspend (BaseResponse<CardContent>) -> Unit {
    override suspend fun invoke(response: BaseResponse<CardContent>) {
        (fragment.activity as? CardAddContentActivity)?.hasResult = true
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}

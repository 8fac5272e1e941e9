package app.cardadd.youtube

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import data.network.response.BaseResponse
import kotlin.coroutines.Continuation

class DeleteCardContentLambda(
    private val fragment: CardAddYoutubeFragment,
) : suspend (Unit) -> Unit {
    /** The form SaveOnConfirmHandler builds it in; the continuation is not kept. */
    constructor(fragment: CardAddYoutubeFragment, completion: Continuation<*>?) : this(fragment)

    /** Runs once the delete succeeded (the response has no body). */
    override suspend fun invoke(response: Unit) {
    (fragment.activity as? CardAddContentActivity)?.hasUnsavedChanges = false
    (fragment.activity as? CardAddContentActivity)?.hasResult = true
    (fragment.activity as? CardAddContentActivity)?.deletedCardId = fragment.cardContent?.id.toString()
    // 뒤로 가기
    fragment.activity?.onBackPressedDispatcher?.onBackPressed()
} }

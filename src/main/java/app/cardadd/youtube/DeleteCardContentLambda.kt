package app.cardadd.youtube

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import data.network.response.BaseResponse

class DeleteCardContentLambda(
    private val fragment: CardAddYoutubeFragment,
) { operator fun invoke(response: BaseResponse<*>) {
    (fragment.activity as? CardAddContentActivity)?.hasUnsavedChanges = false
    (fragment.activity as? CardAddContentActivity)?.hasResult = true
    (fragment.activity as? CardAddContentActivity)?.deletedCardId = fragment.cardContent?.id.toString()
    // 뒤로 가기
    fragment.activity?.onBackPressedDispatcher?.onBackPressed()
} }

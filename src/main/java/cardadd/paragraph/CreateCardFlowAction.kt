package cardadd.paragraph

import app.model.CardContent
import data.network.response.BaseResponse
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity

/**
 * Success of creating a paragraph block: the host learns that the card changed and the editor
 * closes.
 */
class CreateCardFlowAction(private val fragment: CardAddParagraphFragment) :
    suspend (BaseResponse<CardContent>) -> Unit {
    override suspend fun invoke(response: BaseResponse<CardContent>) {
        (fragment.activity as? CardAddContentActivity)?.hasResult = true
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}

package app.card.add

import app.model.CardContent
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import data.network.response.BaseResponse

/** An edited e-mail block was saved: the host learns the card changed and the editor closes. */
class ThumbnailUpdatedCoroutine(private val fragment: CardAddEmailFragment) :
    suspend (BaseResponse<CardContent>) -> Unit {
    override suspend fun invoke(response: BaseResponse<CardContent>) {
        (fragment.activity as? CardAddContentActivity)?.hasResult = true
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}

package card.add.form

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import data.network.response.BaseResponse

internal fun CardAddFormFragment.deleteCardContentCoroutine(response: BaseResponse<*>) {
        (activity as? CardAddContentActivity)?.hasUnsavedChanges = false
        (activity as? CardAddContentActivity)?.hasResult = true
        (activity as? CardAddContentActivity)?.deletedCardId = cardContent?.id.toString()
        // Flags are set first so they are in place when back is dispatched.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

/** The delete request's success step, in the form CardAddConfirmHandler builds it. */
class DeleteCardContentCoroutine(private val fragment: CardAddFormFragment, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (Unit) -> Unit {
    // The delete answers with no body; the step it runs reads nothing from the response.
    override suspend fun invoke(response: Unit) = fragment.deleteCardContentCoroutine(BaseResponse<Unit>())
}

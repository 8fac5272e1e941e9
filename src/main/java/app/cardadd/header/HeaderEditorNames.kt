package app.cardadd.header

import app.model.CardContent
import app.ui.binding.TwoTextBinding
import com.lanvirix.android.snapcard.databinding.FragmentCardAddHeaderBinding
import data.network.response.BaseResponse
import kotlin.coroutines.Continuation

// The header editor's helpers read its views and state under these names.

/** The header text field. */
val FragmentCardAddHeaderBinding.headerText get() = edtHeader

/** The chosen text size label ("Heading 1" ... "Normal"). */
val FragmentCardAddHeaderBinding.textSizeText get() = tvHeading

/** The "hide on card" switch. */
val FragmentCardAddHeaderBinding.hideCheckBox get() = btnSwitch

/** An emphasis row is a single text view, bound as the binding's root. */
val TwoTextBinding.firstText get() = root

fun CardAddHeaderFragment.getEmphasis() = emphasis

fun CardAddHeaderFragment.getPosition() = position

/** A created header block: RequestCreateCardCoroutine logs it, marks the result and closes. */
suspend fun CardAddHeaderFragment.requestCreateCardSuccessCoroutine(response: BaseResponse<CardContent>) {
    RequestCreateCardCoroutine(this, null).invokeSuspend(Unit)
}

/** An updated header block: RequestUpdateCardCoroutine marks the result and closes. */
suspend fun CardAddHeaderFragment.requestUpdateCardSuccessCoroutine(response: Unit) {
    RequestUpdateCardCoroutine(this, null).invokeSuspend(Unit)
}

/** The delete request's success and error steps, in the form CreateCardHandler builds them. */
class DeleteCardContentCoroutine(private val fragment: CardAddHeaderFragment, continuation: Continuation<*>?) :
    suspend (Unit) -> Unit {
    // The delete answers with no body; the step it runs reads nothing from the response.
    override suspend fun invoke(response: Unit) = fragment.deleteCardContentCoroutine(BaseResponse<Unit>())
}

class DeleteCardContentErrorCoroutine(private val fragment: CardAddHeaderFragment, continuation: Continuation<*>?) :
    suspend (text.ApiException) -> Unit {
    override suspend fun invoke(error: text.ApiException) = fragment.deleteCardContentErrorCoroutine(error)
}

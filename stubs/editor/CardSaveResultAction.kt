/*
 * The success action of the card editor's profile-URL save (app.callbacks3.FragmentCallback,
 * kind 1; the card editor is app.card.fragment.CardFragment): as CardFragment.saveProfileUrl's
 * own success step, the saved card's URL is shown and highlighted.
 */
package editor

import app.card.fragment.CardFragment
import app.card.fragment.CardFragmentUrlUpdateContinuation
import app.model.Card
import data.network.response.BaseResponse
import kotlin.coroutines.Continuation

class CardSaveResultAction(
    private val fragment: CardFragment,
    continuation: Continuation<*>?,
) : suspend (BaseResponse<Card>) -> Unit {
    override suspend fun invoke(response: BaseResponse<Card>) {
        fragment.CardFragmentUrlUpdateContinuation(response)
    }
}

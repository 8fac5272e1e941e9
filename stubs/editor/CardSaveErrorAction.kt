/*
 * The error action of the card editor's profile-URL save (app.callbacks3.FragmentCallback,
 * kind 1; the card editor is app.card.fragment.CardFragment): as CardFragment.saveProfileUrl's
 * own error step, the error message is shown in a snackbar.
 */
package editor

import app.card.fragment.CardFragment
import app.card.fragment.CardFragmentUrlErrorContinuation
import kotlin.coroutines.Continuation
import text.ApiException

class CardSaveErrorAction(
    private val fragment: CardFragment,
    continuation: Continuation<*>?,
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {
        fragment.CardFragmentUrlErrorContinuation(error)
    }
}

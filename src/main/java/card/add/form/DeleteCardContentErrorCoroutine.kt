package card.add.form

import text.ApiException

internal fun CardAddFormFragment.deleteCardContentErrorCoroutine(it: ApiException) {
        // Only reports the API error message; no activity state is changed.
        showSnackbar(binding.root, it.message)
    }

/** The delete request's error step, in the form CardAddConfirmHandler builds it. */
class DeleteCardContentErrorCoroutine(private val fragment: CardAddFormFragment, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) = fragment.deleteCardContentErrorCoroutine(error)
}

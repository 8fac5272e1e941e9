package app.cardphoto

import text.ApiException
import kotlin.coroutines.Continuation

// The photo editor's delete steps in the form PhotoSubmitAction builds them, as the suspend
// lambdas FlowExKt's onSuccess/onError take (fragment, continuation; the continuation is not
// kept). Each runs the step of the same name in DeleteCardCoroutine.kt / DeleteCardErrorCoroutine.kt.

/** Runs once the delete succeeded (the response has no body): flags, deleted id, back. */
class DeleteCardCoroutine(
    private val fragment: CardAddPhotoFragment,
    completion: Continuation<*>?,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(response: Unit) = DeleteCardCoroutine(fragment)
}

/** Shows the delete failure message; the screen stays open. */
class DeleteCardErrorCoroutine(
    private val fragment: CardAddPhotoFragment,
    completion: Continuation<*>?,
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) = DeleteCardErrorCoroutine(error, fragment)
}

// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.card.link

import text.ApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Runs when deleting the link block fails, showing the API error message in a snackbar.
 */
class DeleteCardErrorSuspendLambda(val fragment: CardAddLinkFragment, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<ApiException?, Continuation<*>, Any?> {
    /**
     * Holds the ApiException given to invoke; create sets it on the fresh instance that then runs.
     */
    var error: Any? = null

    override fun invoke(p1: ApiException?, p2: Continuation<*>): Any? {
        // Each call builds its own instance through create, so the error is per call, and runs its
        // body at once with a success result.
        return (create(p1, p2) as DeleteCardErrorSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume result is rethrown here, before any snackbar is shown.
        result.getOrThrow()
        val exception = error as ApiException
        fragment.showSnackbar(fragment.binding.root, exception.message)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = DeleteCardErrorSuspendLambda(fragment, completion as Continuation<Any?>)
        lambda.error = value
        return lambda
    }
}

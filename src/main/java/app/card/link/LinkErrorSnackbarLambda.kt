// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.card.link

import app.ui.binding.SettingsTabsPagerBinding
import text.ApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The error step LinkFieldsSaveLambda (Java) hands to onError: shows the failed update's message
 * on the editor's root, as linkErrorSnackbarCoroutine does.
 */
class LinkErrorSnackbarCoroutine(
    val fragment: CardAddLinkFragment,
    val binding: SettingsTabsPagerBinding,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<ApiException?, Continuation<*>, Any?> {
    var error: Any? = null

    override fun invoke(p1: ApiException?, p2: Continuation<*>): Any? {
        return (create(p1, p2) as LinkErrorSnackbarCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        fragment.showSnackbar(fragment.binding.root, (error as ApiException).message)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = LinkErrorSnackbarCoroutine(fragment, binding, completion as Continuation<Any?>)
        lambda.error = value
        return lambda
    }
}

/*
 * Shows an API failure as a snackbar on the add-contact screen. It uses the same
 * create-then-invokeSuspend pattern, with the ApiException passed as the first argument to invoke
 * and kept in result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.addcontact.card

import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import text.ApiException

class CurrentCardErrorHandler(
    private val fragment: AddContactFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? = Unit.also {
        // result must hold an ApiException, because any other type makes this cast throw a
        // ClassCastException.
        val exception = this.result as ApiException
        fragment.showSnackbar(fragment.binding.rootLayout, exception.message)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = CurrentCardErrorHandler(fragment, completion as Continuation<Any?>).also { it.result = value } as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as CurrentCardErrorHandler).invokeSuspend(Result.success(Unit))
}

// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.card.link

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Runs after the link block is deleted; the response itself is ignored. The Function2 arity is the
 * response plus the continuation.
 */
class DeleteCardSuccessSuspendLambda(val fragment: CardAddLinkFragment, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Continuation<*>, Any?> {
    override fun invoke(p1: Any?, p2: Continuation<*>): Any? {
        // create makes a fresh instance for each call, so no state carries over between emissions.
        return (create(p1, p2) as DeleteCardSuccessSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    // Marks the content as deleted on the host activity and leaves the screen
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed result before any activity flag is changed.
        result.getOrThrow()
        (fragment.activity as? CardAddContentActivity)?.hasUnsavedChanges = false
        (fragment.activity as? CardAddContentActivity)?.hasResult = true
        (fragment.activity as? CardAddContentActivity)?.deletedCardId = fragment.cardContent?.id.toString()
        // The flags are set first so the activity already sees them while it handles the back
        // press.
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DeleteCardSuccessSuspendLambda(fragment, completion as Continuation<Any?>)
    }
}

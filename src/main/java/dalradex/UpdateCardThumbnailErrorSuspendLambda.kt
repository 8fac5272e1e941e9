// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package dalradex

import com.lanvirix.android.snapcard.databinding.FragmentDalraDexBinding
import text.ApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Failure handler for a content update that shows the ApiException's message in a snackbar
 * anchored to the root of the binding it was built with.
 */
class UpdateCardThumbnailErrorSuspendLambda(val fragment: DalraDexFragment, val binding: FragmentDalraDexBinding, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<ApiException?, Continuation<*>, Any?> {
    var error: Any? = null

    override fun invoke(p1: ApiException?, p2: Continuation<*>): Any? {
        // Runs the body at once on a fresh copy; nothing in it suspends, so Unit comes back
        // directly.
        return (create(p1, p2) as UpdateCardThumbnailErrorSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val exception = error as ApiException
        fragment.showSnackbar(binding.root, exception.message)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies the fragment and binding into the new instance and stores the argument as the
        // error, which must be a non-null ApiException for invokeSuspend's cast to succeed.
        val updateCardThumbnailErrorSuspendLambda = UpdateCardThumbnailErrorSuspendLambda(fragment, binding, completion as Continuation<Any?>)
        updateCardThumbnailErrorSuspendLambda.error = value
        return updateCardThumbnailErrorSuspendLambda
    }
}

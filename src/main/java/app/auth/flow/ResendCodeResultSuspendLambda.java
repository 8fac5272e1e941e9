/*
 * Coroutine body for the resend-code result. invoke() takes an ApiException and a continuation,
 * builds a fresh instance from the continuation and runs invokeSuspend() with Unit. That call
 * rethrows only on a failed Result, otherwise completing with Unit without suspending.
 */
package app.auth.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import text.ApiException;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.auth.OTPFragment$eventResendCodeClick$2", f = "OTPFragment.kt", l = {}, m = "invokeSuspend")
public final class ResendCodeResultSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Because invoke() passes Unit, this returns normally; a failed Result given on resumption
        // would rethrow here.
        kotlin.ResultKt.throwOnFailure(object);
        return Unit.INSTANCE;
    }

    public ResendCodeResultSuspendLambda(kotlin.coroutines.Continuation<? super ResendCodeResultSuspendLambda> continuation) {
        // Arity 2 covers the exception argument plus the completion continuation.
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object object,
                                     @NotNull kotlin.coroutines.Continuation<?> continuation) {
        // The value argument is not stored; only the continuation carries over to the new
        // instance.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ResendCodeResultSuspendLambda((kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object p2) {
        // A value that is not an ApiException throws ClassCastException before anything runs.
        ApiException apiException = (ApiException) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p2;
        // Each call gets its own instance, so separate calls share no state.
        return new ResendCodeResultSuspendLambda(continuation).invokeSuspend(
                Unit.INSTANCE);
    }
}

/*
 * Coroutine body for the resend-code response. invoke() takes a ResponseBody and a continuation,
 * makes a new instance from the continuation and runs invokeSuspend() with Unit. That call checks
 * for a failed Result and otherwise completes with Unit at once, never suspending.
 */
package app.auth.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.auth.OTPFragment$eventResendCodeClick$1", f = "OTPFragment.kt", l = {}, m = "invokeSuspend")
public final class ResendCodeSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // With Unit passed in from invoke(), this does not throw; only a failed Result value would
        // be rethrown.
        kotlin.ResultKt.throwOnFailure(object);
        return Unit.INSTANCE;
    }

    public ResendCodeSuspendLambda(kotlin.coroutines.Continuation<? super ResendCodeSuspendLambda> continuation) {
        // Arity 2 matches the response body argument plus the completion continuation.
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object object,
                                     @NotNull kotlin.coroutines.Continuation<?> continuation) {
        // Ignores the incoming value; the new instance keeps only the continuation.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ResendCodeSuspendLambda((kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Anything other than a ResponseBody throws ClassCastException here, before the body runs.
        ResponseBody responseBody = (ResponseBody) value;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        // A new instance per call keeps separate invocations independent.
        return new ResendCodeSuspendLambda(continuation).invokeSuspend(
                Unit.INSTANCE);
    }
}

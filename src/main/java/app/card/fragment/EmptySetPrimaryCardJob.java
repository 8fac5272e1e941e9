/*
 * Coroutine body that accepts a response and does nothing with it, returning Unit. Unlike the
 * similar jobs in this package, it holds no fragment or response field. Its invoke builds the new
 * instance directly instead of going through create. invokeSuspend only rethrows a failed result
 * and then returns.
 */
package app.card.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import data.network.response.BaseResponse;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.card.CardFragment$eventSetPrimaryCardClicked$1", f = "CardFragment.kt", l = {}, m = "invokeSuspend")
public final class EmptySetPrimaryCardJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object value, Object completion) {
        // The cast is kept, so an argument that is not a BaseResponse still fails with
        // ClassCastException; the result is otherwise unused.
        BaseResponse baseResponse = (BaseResponse) value;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        // Each invoke allocates a new instance that carries only the continuation.
        return new EmptySetPrimaryCardJob(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // throwOnFailure rethrows only when result wraps a failure. invoke always passes Unit, so
        // that path is not taken from invoke.
        return Unit.INSTANCE;
    }

    public EmptySetPrimaryCardJob(kotlin.coroutines.Continuation<? super EmptySetPrimaryCardJob> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object value, @NotNull kotlin.coroutines.Continuation<?> completion) {
        // Builds the same kind of instance that invoke constructs, again dropping the value.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new EmptySetPrimaryCardJob((kotlin.coroutines.Continuation) completion);
    }
}

/*
 * Coroutine body that ignores the response it is given and asks the fragment to request its
 * primary card through requestCardPrimary. invoke casts the value to BaseResponse. create builds a
 * fresh instance bound to the same fragment and discards the value. invokeSuspend then runs
 * immediately and never suspends, so the request is issued on whatever thread invokes this lambda.
 */
package app.card.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import data.network.response.BaseResponse;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.card.CardFragment$eventDeleteCardClicked$1$1", f = "CardFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteCardJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // The only state: each run acts on this fragment, and create passes it unchanged to the new
    // instance.
    public final CardFragment fragment;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        CardFragment fragment = this.fragment;
        CardFragment.Companion companion = CardFragment.Companion;
        // Called for every response, whatever its data, including a response with null data.
        fragment.requestCardPrimary();
        return Unit.INSTANCE;
    }

    public DeleteCardJob(CardFragment fragment, kotlin.coroutines.Continuation<? super DeleteCardJob> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object value, @NotNull kotlin.coroutines.Continuation<?> completion) {
        // The value is dropped here, so a full response and an empty one lead to the same request.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new DeleteCardJob(fragment, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The cast still requires a BaseResponse or null, although the value is never read.
        return ((DeleteCardJob) (Object) create((BaseResponse) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * A coroutine body that, given a ResponseBody, reloads the fragment's card contents by calling
 * requestCardContents. It never suspends and returns Unit once that call returns.
 */
package app.editcontent;

import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;

@DebugMetadata(c = "com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditFragment$requestIndexCardContent$1$1", f = "CardContentEditFragment.kt", l = {}, m = "invokeSuspend")
public final class RequestIndexCardContentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardContentEditFragment fragment;

    public RequestIndexCardContentCoroutine(CardContentEditFragment cardContentEditFragment, Continuation<? super RequestIndexCardContentCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.fragment = cardContentEditFragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation2) {
        // Each create returns a new instance bound to the same fragment, so runs share no
        // coroutine state; the value argument is not stored.
        return (Continuation<Unit>) (Continuation) new RequestIndexCardContentCoroutine(this.fragment, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // invoke builds a fresh instance and runs its body at once, passing Unit as the resume
        // result.
        return ((RequestIndexCardContentCoroutine) (Object) create((ResponseBody) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the result carries a failure, so requestCardContents runs
        // only on a successful resume.
        ResultKt.throwOnFailure(result);
        CardContentEditFragment cardContentEditFragment = this.fragment;
        CardContentEditFragment.Companion companion = CardContentEditFragment.Companion;
        // The response body is not read here; its arrival alone triggers the reload.
        cardContentEditFragment.requestCardContents();
        return Unit.INSTANCE;
    }
}

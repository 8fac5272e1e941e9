package app.card.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import data.network.response.BaseResponse;

/**
 * Completes with Unit and has no side effects, so a set-primary response causes no change here.
 */
@wl.f_2(c = "com.lanvirix.android.snapcard.ui.card.CardFragment$eventSetPrimaryCardClicked$1", f = "CardFragment.kt", l = {}, m = "invokeSuspend")
public final class EmptySetPrimaryCardJob extends wl.j_2 implements Function2 {
    @Override
    public final Object invoke(Object value, Object completion) {
        BaseResponse baseResponse = (BaseResponse) value;
        ul.a_2 continuation = (ul.a_2) completion;
        // Builds the instance directly instead of through create. Both give the same empty run,
        // since no state is copied.
        return new EmptySetPrimaryCardJob(continuation).invokeSuspend(Unit.a);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        vl.a_2 suspended = vl.a_2.COROUTINE_SUSPENDED;
        rl.q_2.b(result);
        return Unit.a;
    }

    public EmptySetPrimaryCardJob(ul.a_2<? super EmptySetPrimaryCardJob> completion) {
        super(2, (ul.a_2) completion);
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object value, @NotNull ul.a_2<?> completion) {
        return (ul.a_2<Unit>) (ul.a_2) new EmptySetPrimaryCardJob((ul.a_2) completion);
    }
}

package app.card.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import data.network.response.BaseResponse;

/**
 * After a delete response, the primary card is requested again. The response content, including
 * any error it holds, is not inspected here.
 */
@wl.f_2(c = "com.lanvirix.android.snapcard.ui.card.CardFragment$eventDeleteCardClicked$1$1", f = "CardFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteCardJob extends wl.j_2 implements Function2 {
    public final CardFragment fragment;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        vl.a_2 suspended = vl.a_2.COROUTINE_SUSPENDED;
        rl.q_2.b(result);
        CardFragment fragment = this.fragment;
        CardFragment.Companion companion = CardFragment.Companion;
        fragment.requestCardPrimary();
        return Unit.a;
    }

    public DeleteCardJob(CardFragment fragment, ul.a_2<? super DeleteCardJob> completion) {
        super(2, (ul.a_2) completion);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object value, @NotNull ul.a_2<?> completion) {
        return (ul.a_2<Unit>) (ul.a_2) new DeleteCardJob(fragment, (ul.a_2) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DeleteCardJob) (Object) create((BaseResponse) value, (ul.a_2) completion)).invokeSuspend(Unit.a);
    }
}

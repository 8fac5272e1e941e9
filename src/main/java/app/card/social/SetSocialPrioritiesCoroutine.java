package app.card.social;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** CardEditSocialFragment$requestSetSocialPriorities$2 */
@wl.f_2(
        c = "com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialFragment$requestSetSocialPriorities$2",
        f = "CardEditSocialFragment.kt",
        l = {},
        m = "invokeSuspend")
public final class SetSocialPrioritiesCoroutine extends wl.j_2 implements Function2 {
    // Holds the response body passed to create(). It is read once in invokeSuspend().
    public Object L$0;

    public SetSocialPrioritiesCoroutine(ul.a_2<? super SetSocialPrioritiesCoroutine> continuation) {
        super(2, (ul.a_2) continuation);
    }

    @Override
    public final Object invoke(Object body, Object continuation) {
        // Each call builds a fresh instance, so no state carries over between responses.
        return ((SetSocialPrioritiesCoroutine) (Object) create((ResponseBody) body, (ul.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object value, @NotNull ul.a_2<?> completion) {
        SetSocialPrioritiesCoroutine coroutine = new SetSocialPrioritiesCoroutine((ul.a_2) completion);
        coroutine.L$0 = value;
        return (ul.a_2<Unit>) (ul.a_2) coroutine;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // The result is checked before the body is used. The empty label list means this body
        // never suspends.
        rl.q_2.b(result);
        ResponseBody it = (ResponseBody) this.L$0;
        // The text of the response is produced and then discarded.
        Objects.toString(it);
        return Unit.INSTANCE;
    }
}

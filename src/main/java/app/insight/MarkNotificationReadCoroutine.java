package app.insight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Runs after the mark-as-read request succeeds. It holds no fragment and does no work, so the
 * response body is not read here.
 */
@wl.f_2(c = "com.lanvirix.android.snapcard.ui.insights.InsightFragment$requestMarkNotificationAsRead$1", f = "InsightFragment.kt", l = {}, m = "invokeSuspend")
public final class MarkNotificationReadCoroutine extends wl.j_2 implements Function2 {

    public MarkNotificationReadCoroutine(ul.a_2<? super MarkNotificationReadCoroutine> continuation){
        super(2 , (ul.a_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResponseBody responseBody = (ResponseBody) obj;
        ul.a_2 continuation = (ul.a_2) obj2;
        // Builds a fresh instance directly instead of through create. Both paths give the same
        // empty run.
        return new MarkNotificationReadCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object obj, @NotNull ul.a_2<?> continuation) {
        return (ul.a_2<Unit>) (ul.a_2) new MarkNotificationReadCoroutine((ul.a_2) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        rl.q_2.b(obj);
        return Unit.INSTANCE;
    }
}

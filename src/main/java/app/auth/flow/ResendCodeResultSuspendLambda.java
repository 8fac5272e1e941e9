package app.auth.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import text.ApiException;

@wl.f_2(c = "com.lanvirix.android.snapcard.ui.auth.OTPFragment$eventResendCodeClick$2", f = "OTPFragment.kt", l = {}, m = "invokeSuspend")
public final class ResendCodeResultSuspendLambda extends wl.j_2 implements Function2 {
    // The body ignores the ApiException and completes with Unit. Error handling would go in
    // invokeSuspend.
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object object) {
        vl.a_2 coroutineSingletons = vl.a_2.COROUTINE_SUSPENDED;
        rl.q_2.b(object);
        return Unit.INSTANCE;
    }

    public ResendCodeResultSuspendLambda(ul.a_2<? super ResendCodeResultSuspendLambda> continuation) {
        super(2, (ul.a_2) continuation);
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object object,
                                     @NotNull ul.a_2<?> continuation) {
        return (ul.a_2<Unit>) (ul.a_2) new ResendCodeResultSuspendLambda((ul.a_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object p2) {
        // The exception is cast but unused. Each call builds a fresh instance, so no state is
        // shared between calls.
        ApiException apiException = (ApiException) obj;
        ul.a_2 continuation = (ul.a_2) p2;
        return new ResendCodeResultSuspendLambda(continuation).invokeSuspend(
                Unit.INSTANCE);
    }
}

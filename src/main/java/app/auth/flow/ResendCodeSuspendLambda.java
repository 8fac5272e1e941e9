package app.auth.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@wl.f_2(c = "com.lanvirix.android.snapcard.ui.auth.OTPFragment$eventResendCodeClick$1", f = "OTPFragment.kt", l = {}, m = "invokeSuspend")
public final class ResendCodeSuspendLambda extends wl.j_2 implements Function2 {
    // The body ignores the response body and completes with Unit. Any follow-up behaviour belongs
    // in invokeSuspend.
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object object) {
        vl.a_2 coroutineSingletons = vl.a_2.COROUTINE_SUSPENDED;
        rl.q_2.b(object);
        return Unit.INSTANCE;
    }

    public ResendCodeSuspendLambda(ul.a_2<? super ResendCodeSuspendLambda> continuation) {
        super(2, (ul.a_2) continuation);
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object object,
                                     @NotNull ul.a_2<?> continuation) {
        return (ul.a_2<Unit>) (ul.a_2) new ResendCodeSuspendLambda((ul.a_2) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The response body is cast but unused. Each call builds a fresh instance, so no state is
        // shared between calls.
        ResponseBody responseBody = (ResponseBody) value;
        ul.a_2 continuation = (ul.a_2) completion;
        return new ResendCodeSuspendLambda(continuation).invokeSuspend(
                Unit.INSTANCE);
    }
}

/*
 * Returns Unit after checking the result; nothing else happens. Both create and invoke drop the
 * value they receive, since the class has no field to hold it.
 */
package app.signup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Success handler for resending the code; nothing to do with the response body.
@DebugMetadata(c = "com.lanvirix.android.snapcard.ui.setup.sign_up.OTPSignUpMailFragment$eventResendCodeClick$1", f = "OTPSignUpMailFragment.kt", l = {}, m = "invokeSuspend")
public final class ResendCodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // A failed result is rethrown. Otherwise the method simply finishes.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    public ResendCodeCoroutine(Continuation<? super ResendCodeCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // The value is discarded; only the continuation is kept.
        return (Continuation<Unit>) (Continuation) new ResendCodeCoroutine((Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Skips create and builds the instance directly. The outcome is the same, because there is
        // no value to bind.
        return new ResendCodeCoroutine((Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * Error handler for resending the mail OTP code. It accepts an ApiException and completes with
 * Unit without acting on it.
 */
package app.signup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import text.ApiException;

@DebugMetadata(
        c = "com.lanvirix.android.snapcard.ui.setup.sign_up.OTPSignUpMailFragment$eventResendCodeClick$2",
        f = "OTPSignUpMailFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ResendCodeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public ResendCodeContinuation(Continuation<? super ResendCodeContinuation> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // The error value is dropped; each call creates a new instance that holds only the
        // continuation.
        return (Continuation<Unit>) (Continuation) (new ResendCodeContinuation((Continuation) continuation));
    }

    @Override
    @Nullable
    public final Object invoke(Object value, Object continuation) {
        // Casts the value to ApiException, so a value of another type fails here with
        // ClassCastException.
        return ((ResendCodeContinuation) (Object) this.create((ApiException) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when the resume result is a failure; otherwise the body returns Unit at
        // once.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that accepts an ApiException and ends with Unit, ignoring the exception. Each
 * invoke wraps the caller's continuation in a new instance and runs it straight away, so nothing
 * carries over between calls.
 */
package app.auth.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.lanvirix.android.snapcard.ui.auth.OTPFragment$loginWithAccessToken$2", f = "OTPFragment.kt", l = {}, m = "invokeSuspend")
public final class OtpLoginContinuation extends SuspendLambda implements Function2<text.ApiException, Continuation<? super Unit>, Object> {

    public OtpLoginContinuation(Continuation<? super OtpLoginContinuation> continuation) {
        // Arity 2 for the two Function2 parameters.
        super(2, (Continuation) continuation);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // Ignores value, as the body reads no captured state.
        return (Continuation<Unit>) (Continuation) new OtpLoginContinuation((Continuation) completion);
    }

    @Override
    public final Object invoke(text.ApiException apiException, Continuation<? super Unit> continuation) {
        // Resumes with Unit rather than the argument, bypassing create.
        return new OtpLoginContinuation((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resume value is rethrown here; otherwise Unit is returned.
        ResultKt.throwOnFailure(value);
        return Unit.INSTANCE;
    }
}

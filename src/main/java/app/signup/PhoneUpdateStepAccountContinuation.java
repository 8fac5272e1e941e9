/*
 * Success handler for the phone fragment's step-state update. It ignores the response value and
 * runs a callback supplied at construction. UserInfoContinuation passes a callback that requests
 * the onboarding purchase check from the paywall controller.
 */
package app.signup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import data.network.response.BaseResponse;

@DebugMetadata(
        c = "com.lanvirix.android.snapcard.ui.setup.sign_up.OTPSignUpPhoneFragment$requestUpdateStepAccount$1",
        f = "OTPSignUpPhoneFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PhoneUpdateStepAccountContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Callback run once for each handled emission; create passes it on to every new instance.
    public final Function0<Unit> onComplete;

    public PhoneUpdateStepAccountContinuation(Function0<Unit> onComplete, Continuation<? super PhoneUpdateStepAccountContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.onComplete = onComplete;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // The emitted value is not stored, because the body only needs to run the callback.
        PhoneUpdateStepAccountContinuation lambda = new PhoneUpdateStepAccountContinuation(this.onComplete, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Casts the value to BaseResponse, so a value of another type fails here before the
        // callback runs.
        return ((PhoneUpdateStepAccountContinuation) (Object) this.create((BaseResponse) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The callback runs only after a successful resume; a failed result is rethrown on the
        // line above.
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}

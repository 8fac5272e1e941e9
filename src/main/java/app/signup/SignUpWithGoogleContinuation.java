/*
 * Handles an ApiException from the sign-up-with-Google request on the sign-up fragment. It sets
 * the fragment's mailAddress to the literal "google". It then passes the exception and the source
 * string given at construction to handleSignUpResult.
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
        c = "com.lanvirix.android.snapcard.ui.setup.sign_up.SignUpFragment$requestSignUpWithGoogle$2",
        f = "SignUpFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SignUpWithGoogleContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Exception stored by create and read by invokeSuspend.
    public Object account;
    // Fixed at construction and copied into each instance that create builds.
    public final String source;
    public final SignUpFragment fragment;

    public SignUpWithGoogleContinuation(SignUpFragment fragment, String source, Continuation<? super SignUpWithGoogleContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        SignUpWithGoogleContinuation lambda = new SignUpWithGoogleContinuation(this.fragment, this.source, (Continuation) continuation);
        lambda.account = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Casts the value to ApiException before binding, so another type fails here.
        return ((SignUpWithGoogleContinuation) (Object) this.create((ApiException) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ApiException account = (ApiException) this.account;
        // Set before handleSignUpResult is called, so that method sees the updated field.
        this.fragment.mailAddress = (String) "google";
        this.fragment.handleSignUpResult(account, this.source);
        return Unit.INSTANCE;
    }
}

package app.signup;

import text.ApiException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Error handler for the Facebook login. It marks the sign-up source, then passes the error on with
 * the token captured at construction.
 */
@DebugMetadata(c = "com.lanvirix.android.snapcard.ui.setup.sign_up.SignUpFragment$requestLoginWithFacebook$2", f = "SignUpFragment.kt", l = {}, m = "invokeSuspend")
public final class FacebookLoginResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object error;
    public final SignUpFragment fragment;
    public final String token;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        ApiException error = (ApiException) this.error;
        SignUpFragment fragment = this.fragment;
        // Set before handleSignUpResult so that call already sees "facebook".
        fragment.mailAddress = "facebook";
        fragment.handleSignUpResult(error, this.token);
        return Unit.INSTANCE;
    }

    public FacebookLoginResultCoroutine(SignUpFragment fragment, String token, Continuation<? super FacebookLoginResultCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.token = token;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        FacebookLoginResultCoroutine coroutine = new FacebookLoginResultCoroutine(fragment, token, (Continuation) completion);
        // Holds the flow's error value, which invokeSuspend reads as an ApiException.
        coroutine.error = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Runs create, then invokeSuspend with Unit, so throwOnFailure does not throw on this
        // path.
        return ((FacebookLoginResultCoroutine) (Object) create((ApiException) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

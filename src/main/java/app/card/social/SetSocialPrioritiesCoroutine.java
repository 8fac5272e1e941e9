/*
 * Suspend lambda that handles the ResponseBody result of setting social priorities. invoke builds
 * a fresh instance through create, which stores the body in L$0, then runs invokeSuspend with
 * Unit. invokeSuspend rethrows a failed result; otherwise it reads the stored body and returns
 * Unit with no other effect.
 */
package app.card.social;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** CardEditSocialFragment$requestSetSocialPriorities$2 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialFragment$requestSetSocialPriorities$2",
        f = "CardEditSocialFragment.kt",
        l = {},
        m = "invokeSuspend")
public final class SetSocialPrioritiesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the value given to create, read once in invokeSuspend.
    public Object L$0;

    public SetSocialPrioritiesCoroutine(kotlin.coroutines.Continuation<? super SetSocialPrioritiesCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object body, Object continuation) {
        // A new instance is made on each call, so a body stored by an earlier call is never
        // reused.
        return ((SetSocialPrioritiesCoroutine) (Object) create((ResponseBody) body, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object value, @NotNull kotlin.coroutines.Continuation<?> completion) {
        SetSocialPrioritiesCoroutine coroutine = new SetSocialPrioritiesCoroutine((kotlin.coroutines.Continuation) completion);
        coroutine.L$0 = value;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) coroutine;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // Rethrows the exception held by a failed result; invoke always passes Unit, so calls
        // through invoke continue past this line.
        kotlin.ResultKt.throwOnFailure(result);
        ResponseBody it = (ResponseBody) this.L$0;
        // The text of the response is produced and then discarded.
        Objects.toString(it);
        return Unit.INSTANCE;
    }
}

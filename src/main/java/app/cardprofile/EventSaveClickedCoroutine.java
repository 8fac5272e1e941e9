/*
 * A two-argument suspend lambda that hands back its first argument. invoke calls create, which
 * builds a new instance and stores that argument in scope. invoke then runs invokeSuspend on the
 * new instance, which returns the stored value cast to Flow without ever suspending.
 */
package app.cardprofile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment$eventSaveClicked$5", f = "CardEditProfileFragment.kt", l = {}, m = "invokeSuspend")
public final class EventSaveClickedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the first argument given to create and stays null on an instance that create did not
    // build.
    public Object scope;

    // Arity 2 passed to SuspendLambda matches the two parameters of invoke.
    public EventSaveClickedCoroutine(Continuation<? super EventSaveClickedCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a kotlinx.coroutines.flow.Flow throws ClassCastException. Each call runs a fresh
        // instance built by create.
        return ((EventSaveClickedCoroutine) (Object) create((kotlinx.coroutines.flow.Flow) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        EventSaveClickedCoroutine eventSaveClicked5 = new EventSaveClickedCoroutine((Continuation) continuation);
        eventSaveClicked5.scope = obj;
        return (Continuation<Unit>) (Continuation) eventSaveClicked5;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when obj is a failed Result, so the stored flow is returned only on a
        // successful resume.
        ResultKt.throwOnFailure(obj);
        // A null scope passes the cast and is returned as null; a non-Flow scope throws
        // ClassCastException here.
        kotlinx.coroutines.flow.Flow flow = (kotlinx.coroutines.flow.Flow) this.scope;
        return flow;
    }
}

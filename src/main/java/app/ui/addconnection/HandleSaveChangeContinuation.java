/*
 * A two-argument suspend lambda that passes its first argument straight through. invoke asks
 * create for a fresh instance holding the argument in scope, then runs invokeSuspend with Unit.
 * invokeSuspend rethrows a failed result, otherwise returns the stored value cast to Flow. It
 * never suspends and does no other work.
 */
package app.ui.addconnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.scan.add.AddConnectionFragment$handleSaveChange$4", f = "AddConnectionFragment.kt", l = {}, m = "invokeSuspend")
public final class HandleSaveChangeContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the value given to create. It stays null on an instance made directly by the
    // constructor.
    public Object scope;

    public HandleSaveChangeContinuation(kotlin.coroutines.Continuation<? super HandleSaveChangeContinuation> continuation) {
        // The arity 2 handed to SuspendLambda matches the two arguments of invoke.
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object flow, Object continuation) {
        // The first argument must be a Flow or null, otherwise this cast throws ClassCastException
        // before create runs. The second argument is unused once create has taken it.
        return ((HandleSaveChangeContinuation) (Object) this.create((kotlinx.coroutines.flow.Flow) flow, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object value, @NotNull kotlin.coroutines.Continuation<?> continuation) {
        HandleSaveChangeContinuation copy = new HandleSaveChangeContinuation((kotlin.coroutines.Continuation) continuation);
        // A new instance per call keeps each invocation's argument apart, so concurrent calls
        // never share scope.
        copy.scope = value;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) copy;
    }

    // Hands the received flow straight back
    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown here, so the stored flow is only returned on success.
        kotlin.ResultKt.throwOnFailure(result);
        return (kotlinx.coroutines.flow.Flow) this.scope;
    }
}

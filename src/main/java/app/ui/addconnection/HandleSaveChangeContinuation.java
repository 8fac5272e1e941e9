package app.ui.addconnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The empty l list means this body has no suspension points.
 */
@wl.f_2(c = "com.lanvirix.android.snapcard.ui.scan.add.AddConnectionFragment$handleSaveChange$4", f = "AddConnectionFragment.kt", l = {}, m = "invokeSuspend")
public final class HandleSaveChangeContinuation extends wl.j_2 implements Function2 {
    public Object scope;

    public HandleSaveChangeContinuation(ul.a_2<? super HandleSaveChangeContinuation> continuation) {
        super(2, (ul.a_2) continuation);
    }

    @Override
    public final Object invoke(Object flow, Object continuation) {
        // Each call builds a fresh instance through create, so a stored scope is never shared
        // between invocations.
        return ((HandleSaveChangeContinuation) (Object) this.create((kotlinx.coroutines.flow.Flow) flow, (ul.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object value, @NotNull ul.a_2<?> continuation) {
        HandleSaveChangeContinuation copy = new HandleSaveChangeContinuation((ul.a_2) continuation);
        // The incoming value is kept here and returned unchanged by invokeSuspend.
        copy.scope = value;
        return (ul.a_2<Unit>) (ul.a_2) copy;
    }

    // Hands the received flow straight back
    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        vl.a_2 suspended = vl.a_2.COROUTINE_SUSPENDED;
        rl.q_2.b(result);
        return (kotlinx.coroutines.flow.Flow) this.scope;
    }
}

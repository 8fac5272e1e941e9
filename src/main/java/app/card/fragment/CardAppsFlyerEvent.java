/*
 * Coroutine body that handles an ApiException for the fragment. When the fragment's host activity
 * is a BaseActivity, it passes the exception, that activity and the fragment's root layout to a
 * helper call. invoke casts the incoming value to ApiException, create stores it in a fresh
 * instance's response field, and invokeSuspend then runs at once without suspending. If the
 * fragment is detached or hosted by another kind of activity, nothing happens.
 */
package app.card.fragment;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import text.ApiException;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.card.CardFragment$upload$1$2", f = "CardFragment.kt", l = {}, m = "invokeSuspend")
public final class CardAppsFlyerEvent extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the exception untyped; it is written only by create and read only by invokeSuspend.
    public Object response;
    public final CardFragment fragment;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Casting here fails with ClassCastException if create was given something other than an
        // ApiException or null.
        ApiException apiException = (ApiException) response;
        FragmentActivity activity = fragment.getActivity();
        BaseActivity baseActivity;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        // getActivity() returns null once the fragment is detached, and the instanceof check maps
        // that case to null as well, so both cases skip the call.
        if (baseActivity != null) {
            ConstraintLayout root = fragment.getBinding().getRoot();
            // The root layout goes in twice, first paired with the literal and again as the last
            // argument.
            com.appsflyer.api.a_2.c(root, "getRoot(...)", apiException, baseActivity, root);
        }
        return Unit.INSTANCE;
    }

    public CardAppsFlyerEvent(CardFragment fragment, kotlin.coroutines.Continuation<? super CardAppsFlyerEvent> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object response, @NotNull kotlin.coroutines.Continuation<?> completion) {
        // Each call to create yields a new instance bound to the same fragment, so one instance's
        // stored exception never leaks into another run.
        CardAppsFlyerEvent copy = new CardAppsFlyerEvent(fragment, (kotlin.coroutines.Continuation) completion);
        copy.response = response;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The cast to ApiException happens before create, so a wrong argument type fails here.
        return ((CardAppsFlyerEvent) (Object) create((ApiException) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

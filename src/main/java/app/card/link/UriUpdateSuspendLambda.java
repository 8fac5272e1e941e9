/*
 * Coroutine body run once a link update succeeds. It marks a CardAddContentActivity host as having
 * a result and then dispatches a back press to close the screen. Each invoke goes through create
 * to get a new instance and runs it straight away with Unit. The body never suspends and completes
 * in a single pass, returning Unit.
 */
package app.card.link;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity;

import androidx.activity.OnBackPressedDispatcher;

import data.network.response.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.lanvirix.android.snapcard.ui.card.add.link.CardAddLinkFragment$handleUpdateCardHasUri$1$1$1$1$1", f = "CardAddLinkFragment.kt", l = {}, m = "invokeSuspend")
public final class UriUpdateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardAddLinkFragment fragment;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the value handed to invokeSuspend carries a failure.
        ResultKt.throwOnFailure($result);
        FragmentActivity activity = this.fragment.getActivity();
        CardAddContentActivity cardAddContentActivity;
        // Only a CardAddContentActivity host gets the flag; other hosts, or no host at all, skip
        // it.
        if (activity instanceof CardAddContentActivity) {
            cardAddContentActivity = (CardAddContentActivity) activity;
        } else {
            cardAddContentActivity = null;
        }
        if (cardAddContentActivity != null) {
            cardAddContentActivity.hasResult = true;
        }
        // Ordered after the flag so the result is recorded before the back press is handled. The
        // activity is fetched and null-checked again because the fragment may have been detached.
        ComponentActivity componentActivity = this.fragment.getActivity();
        if (componentActivity != null) {
            OnBackPressedDispatcher dispatcher = componentActivity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.onBackPressed();
            }
        }
        return Unit.INSTANCE;
    }

    public UriUpdateSuspendLambda(CardAddLinkFragment fragment, Continuation<? super UriUpdateSuspendLambda> $completion) {
        super(2, (Continuation) $completion);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> $completion) {
        // The value argument is dropped; the fresh instance holds only the fragment and the
        // completion.
        return (Continuation<Unit>) (Continuation) new UriUpdateSuspendLambda(this.fragment,
                (Continuation<? super UriUpdateSuspendLambda>) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UriUpdateSuspendLambda) (Object) this.create((BaseResponse) p1, (Continuation) (Object) p2)).invokeSuspend(Unit.INSTANCE);
    }
}

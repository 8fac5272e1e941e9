/*
 * Coroutine body run on a successful update response. It flags the hosting CardAddContentActivity
 * as having a result, then sends a back press to leave the screen. invoke builds a fresh instance
 * through create and runs it at once with Unit, so each call starts from a clean state. Nothing in
 * the body suspends, so it finishes in one pass and returns Unit.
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

@DebugMetadata(c = "com.lanvirix.android.snapcard.ui.card.add.link.CardAddLinkFragment$handleUpdateCardHasThumbnail$1$1$1", f = "CardAddLinkFragment.kt", l = {}, m = "invokeSuspend")
public final class ThumbnailUpdateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardAddLinkFragment fragment;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming value wraps a failure.
        ResultKt.throwOnFailure($result);
        FragmentActivity activity = this.fragment.getActivity();
        CardAddContentActivity cardAddContentActivity;
        // The flag is set only when the host is a CardAddContentActivity; any other host, or a
        // detached fragment with no activity, skips it.
        if (activity instanceof CardAddContentActivity) {
            cardAddContentActivity = (CardAddContentActivity) activity;
        } else {
            cardAddContentActivity = null;
        }
        if (cardAddContentActivity != null) {
            cardAddContentActivity.hasResult = true;
        }
        // This runs after the flag is set, so the flag is already true when the back press is
        // handled. getActivity is read again and null-checked because the fragment may be
        // detached.
        ComponentActivity componentActivity = this.fragment.getActivity();
        if (componentActivity != null) {
            OnBackPressedDispatcher dispatcher = componentActivity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.onBackPressed();
            }
        }
        return Unit.INSTANCE;
    }

    public ThumbnailUpdateSuspendLambda(CardAddLinkFragment fragment, Continuation<? super ThumbnailUpdateSuspendLambda> $completion) {
        super(2, (Continuation) $completion);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> $completion) {
        // create ignores its first argument, so the new instance carries only the fragment and the
        // completion.
        return (Continuation<Unit>) (Continuation) new ThumbnailUpdateSuspendLambda(this.fragment,
                (Continuation<? super ThumbnailUpdateSuspendLambda>) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ThumbnailUpdateSuspendLambda) (Object) this.create((BaseResponse) p1, (Continuation) (Object) p2)).invokeSuspend(Unit.INSTANCE);
    }
}

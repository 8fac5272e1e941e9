/*
 * Runs after a save request returns a BaseResponse. It clears the pending-confirm flag on the host
 * edit activity and then dispatches a back press so the screen is left. It never suspends and
 * returns Unit. Each step checks the activity, since the fragment may no longer be attached when
 * the response arrives.
 */
package app.editcontent;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import androidx.activity.OnBackPressedDispatcher;

import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditActivity;
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import data.network.response.BaseResponse;

import kotlin.ResultKt;

@DebugMetadata(c = "com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditFragment$eventSaveClicked$1", f = "CardContentEditFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveClickedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardContentEditFragment fragment;

    public SaveClickedCoroutine(CardContentEditFragment cardContentEditFragment, Continuation<? super SaveClickedCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.fragment = cardContentEditFragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation2) {
        // create returns a new instance bound to the same fragment; the value is not kept.
        return (Continuation<Unit>) (Continuation) new SaveClickedCoroutine(this.fragment, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // invoke creates a fresh instance and runs its body at once, with Unit as the resume
        // result.
        return ((SaveClickedCoroutine) (Object) create((BaseResponse) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so the flag is cleared and the back press sent only
        // on success.
        ResultKt.throwOnFailure(result);
        FragmentActivity activity = this.fragment.getActivity();
        CardContentEditActivity cardContentEditActivity = null;
        // The instanceof check also covers a null activity, which leaves the flag untouched when
        // the fragment is detached or hosted by another activity.
        if (activity instanceof CardContentEditActivity) {
            cardContentEditActivity = (CardContentEditActivity) activity;
        }
        if (cardContentEditActivity != null) {
            // Cleared before the back press is dispatched, so any back handling that reads
            // hasPendingConfirm during that press sees false; DragEndFunction is what sets it to
            // true.
            cardContentEditActivity.hasPendingConfirm = false;
        }
        FragmentActivity activity2 = this.fragment.getActivity();
        if (activity2 instanceof CardContentEditActivity) {
            CardContentEditActivity editActivity = (CardContentEditActivity) activity2;
        }
        ComponentActivity componentActivity = this.fragment.getActivity();
        if (componentActivity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = componentActivity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                onBackPressedDispatcher.onBackPressed();
            }
        }
        return Unit.INSTANCE;
    }
}

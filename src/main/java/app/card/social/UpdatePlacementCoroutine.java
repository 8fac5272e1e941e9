/*
 * Suspend lambda run with the BaseResponse of a placement update for a CardEditSocialFragment.
 * After rethrowing a failed result, it clears the hosting edit activity's unsaved-changes flag and
 * marks that a transition animation is wanted. It then triggers a back press through the
 * activity's OnBackPressedDispatcher. Each step looks up the activity again and is skipped when
 * the fragment is detached, and the two flags are also skipped when the host is another activity
 * type.
 */
package app.card.social;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialActivity;
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialFragment;

import data.network.response.BaseResponse;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** CardEditSocialFragment$requestUpdatePlacement$1$1 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialFragment$requestUpdatePlacement$1$1",
        f = "CardEditSocialFragment.kt",
        l = {},
        m = "invokeSuspend")
public final class UpdatePlacementCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final CardEditSocialFragment fragment;

    public UpdatePlacementCoroutine(CardEditSocialFragment fragment, kotlin.coroutines.Continuation<? super UpdatePlacementCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object baseResponse, Object continuation) {
        return ((UpdatePlacementCoroutine) (Object) create((BaseResponse) baseResponse, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object value, @NotNull kotlin.coroutines.Continuation<?> completion) {
        // create drops the value and carries only the fragment into the new instance, which is why
        // the response itself is never read.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new UpdatePlacementCoroutine(this.fragment, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        FragmentActivity activity = this.fragment.getActivity();
        CardEditSocialActivity editActivity;
        if (activity instanceof CardEditSocialActivity) {
            editActivity = (CardEditSocialActivity) activity;
        } else {
            editActivity = null;
        }

        // Both flags are set before the back press, so whatever handles that back press sees the
        // changes as saved.
        if (editActivity != null) {
            editActivity.hasUnsavedChanges = false;
        }

        activity = this.fragment.getActivity();
        if (activity instanceof CardEditSocialActivity) {
            editActivity = (CardEditSocialActivity) activity;
        } else {
            editActivity = null;
        }

        if (editActivity != null) {
            editActivity.hasTransitionAnimation = true;
        }

        // Detached fragments return null here, and then no back press is dispatched.
        ComponentActivity componentActivity = this.fragment.getActivity();
        if (componentActivity != null) {
            OnBackPressedDispatcher dispatcher = componentActivity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.onBackPressed();
            }
        }

        return Unit.INSTANCE;
    }
}

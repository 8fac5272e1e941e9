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
@wl.f_2(
        c = "com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialFragment$requestUpdatePlacement$1$1",
        f = "CardEditSocialFragment.kt",
        l = {},
        m = "invokeSuspend")
public final class UpdatePlacementCoroutine extends wl.j_2 implements Function2 {
    // The fragment whose host activity is updated once the placement request finishes.
    public final CardEditSocialFragment fragment;

    public UpdatePlacementCoroutine(CardEditSocialFragment fragment, ul.a_2<? super UpdatePlacementCoroutine> continuation) {
        super(2, (ul.a_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object baseResponse, Object continuation) {
        return ((UpdatePlacementCoroutine) (Object) create((BaseResponse) baseResponse, (ul.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object value, @NotNull ul.a_2<?> completion) {
        // The BaseResponse value is ignored; only the fragment is carried over.
        return (ul.a_2<Unit>) (ul.a_2) new UpdatePlacementCoroutine(this.fragment, (ul.a_2) completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        rl.q_2.b(result);
        // The host may be missing or of another type, so each step checks it separately.
        FragmentActivity activity = this.fragment.getActivity();
        CardEditSocialActivity editActivity;
        if (activity instanceof CardEditSocialActivity) {
            editActivity = (CardEditSocialActivity) activity;
        } else {
            editActivity = null;
        }

        if (editActivity != null) {
            editActivity.hasUnsavedChanges = false;
        }

        // Both flags are set before the back dispatch below, so they already hold when it runs.
        activity = this.fragment.getActivity();
        if (activity instanceof CardEditSocialActivity) {
            editActivity = (CardEditSocialActivity) activity;
        } else {
            editActivity = null;
        }

        if (editActivity != null) {
            editActivity.hasTransitionAnimation = true;
        }

        ComponentActivity componentActivity = this.fragment.getActivity();
        // The dispatcher call is reached only while the fragment still has a host activity.
        if (componentActivity != null) {
            OnBackPressedDispatcher dispatcher = componentActivity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.onBackPressed();
            }
        }

        return Unit.INSTANCE;
    }
}

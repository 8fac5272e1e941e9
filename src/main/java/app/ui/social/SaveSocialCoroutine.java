package app.ui.social;

import androidx.fragment.app.FragmentManager;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import androidx.activity.OnBackPressedDispatcher;

import data.network.response.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rl.q_2;

/**
 * This is the save-click body. Like the delete path, it runs in one step and ends by navigating
 * back.
 */
@wl.f_2(c = "com.lanvirix.android.snapcard.ui.card.change.edit.social.edit.EditSocialFragment$eventSaveClicked$1$1", f = "EditSocialFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveSocialCoroutine extends wl.j_2 implements Function2 {

    public final EditSocialFragment fragment;

    public SaveSocialCoroutine(EditSocialFragment editSocialFragment, ul.a_2<? super SaveSocialCoroutine> continuation) {
        super(2, (ul.a_2) continuation);
        this.fragment = editSocialFragment;
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object obj, @NotNull ul.a_2<?> continuation) {
        return (ul.a_2<Unit>) (ul.a_2) new SaveSocialCoroutine(this.fragment, (ul.a_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The response object is dropped by create(). invokeSuspend always runs with Unit.
        return ((SaveSocialCoroutine) (Object) create((BaseResponse) obj, (ul.a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        vl.a_2 coroutineSuspended = vl.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        // Report the save to the listener of the edit dialog, then close this screen.
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                Bundle bundle = new Bundle();
                // false marks a save. The delete path uses the same key and request name with
                // true.
                bundle.putBoolean("ARG_IS_DELETE", false);
                Unit unit = Unit.a;
                fragmentManager.setFragmentResult("REQUEST_EDIT_SOCIAL_DIALOG", bundle);
            }
        }

        // If the activity is gone, the result post and the back navigation are each skipped
        // without error.
        ComponentActivity activity2 = this.fragment.getActivity();
        if (activity2 != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity2.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                onBackPressedDispatcher.onBackPressed();
            }
        }

        // Returning Unit directly means this body never suspends.
        return Unit.a;
    }
}

/*
 * Handles the save event of the social edit screen. It posts a result with the deletion flag false
 * under REQUEST_EDIT_SOCIAL_DIALOG through the activity's support FragmentManager, then triggers a
 * back press to leave the screen. The body has no suspension point, so invokeSuspend finishes in
 * one pass and returns Unit. invoke builds a fresh copy through create and runs that copy. Both
 * steps are skipped quietly when the fragment has no activity.
 */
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

import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.card.change.edit.social.edit.EditSocialFragment$eventSaveClicked$1$1", f = "EditSocialFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveSocialCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    // Fragment whose activity receives the result and the back press.
    public final EditSocialFragment fragment;

    public SaveSocialCoroutine(EditSocialFragment editSocialFragment, kotlin.coroutines.Continuation<? super SaveSocialCoroutine> continuation) {
        // The 2 is the lambda's arity and matches the two parameters of invoke.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = editSocialFragment;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object obj, @NotNull kotlin.coroutines.Continuation<?> continuation) {
        // Ignores obj and copies only the fragment, so each run starts with new coroutine state
        // tied to the given continuation.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new SaveSocialCoroutine(this.fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casts the first argument to BaseResponse, so any other non-null type fails with
        // ClassCastException before create runs; create then drops the value.
        return ((SaveSocialCoroutine) (Object) create((BaseResponse) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure, before any result is posted.
        ResultKt.throwOnFailure(obj);
        // Report the save to the listener of the edit dialog, then close this screen.
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                Bundle bundle = new Bundle();
                // DeleteSocialCoroutine sends true under the same key and request, so this flag
                // alone tells the two results apart.
                bundle.putBoolean("ARG_IS_DELETE", false);
                Unit unit = Unit.INSTANCE;
                // setFragmentResult delivers the bundle to a listener registered for this request
                // key, or stores it until one registers.
                fragmentManager.setFragmentResult("REQUEST_EDIT_SOCIAL_DIALOG", bundle);
            }
        }

        // The result is posted first, so it is already stored when the back press removes this
        // screen.
        ComponentActivity activity2 = this.fragment.getActivity();
        if (activity2 != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity2.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                // Runs the enabled back callbacks, or the activity's default back behavior when
                // none is enabled.
                onBackPressedDispatcher.onBackPressed();
            }
        }

        return Unit.INSTANCE;
    }
}

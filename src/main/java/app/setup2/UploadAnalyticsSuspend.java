/*
 * Coroutine lambda that shows an ApiException message in an error snackbar. create binds the
 * received exception to a fresh instance. invokeSuspend then shows the message on the fragment's
 * root layout, but only when the hosting activity is a BaseActivity. invoke chains create and
 * invokeSuspend, so each call runs on its own instance.
 */
package app.setup2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;

import text.ApiException;

@DebugMetadata(c = "com.lanvirix.android.snapcard.ui.setup.SetupNameFragment$upload$1$2", f = "SetupNameFragment.kt", l = {}, m = "invokeSuspend")
public final class UploadAnalyticsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SetupNameFragment fragment;
    // Set by create from the lambda argument; invokeSuspend reads it as an ApiException.
    public Object response;

    public UploadAnalyticsSuspend(SetupNameFragment setupNameFragment, Continuation<? super UploadAnalyticsSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = setupNameFragment;
    }

    @Override
    @Nullable
    public Object invokeSuspend(@NotNull Object result) {
        Unit unit;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any UI work.
        ResultKt.throwOnFailure(result);
        ApiException it = (ApiException) this.response;
        FragmentActivity fragmentActivity = this.fragment.getActivity();
        BaseActivity activity;
        // A null host, for example after the fragment detaches, or a host that is not a
        // BaseActivity skips the snackbar without error.
        if (fragmentActivity instanceof BaseActivity) {
            activity = (BaseActivity) fragmentActivity;
        } else {
            activity = null;
        }
        if (activity != null) {
            ConstraintLayout root = this.fragment.getBinding().rootLayout;
            activity.showErrorSnackbar(root, it.getMessage());
        }
        unit = Unit.INSTANCE;
        return unit;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        UploadAnalyticsSuspend uploadAnalytics = new UploadAnalyticsSuspend(this.fragment, (Continuation) completion);
        uploadAnalytics.response = value;
        return (Continuation<Unit>) ((Continuation) uploadAnalytics);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The given continuation becomes the new instance's completion, and invokeSuspend starts
        // with Unit as its resume value.
        return ((UploadAnalyticsSuspend) (Object) create((ApiException) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

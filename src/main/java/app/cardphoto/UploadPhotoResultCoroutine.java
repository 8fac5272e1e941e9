/*
 * Error handler for the photo upload. It receives the failing ApiException and, when the
 * fragment's host is a BaseActivity, passes the exception, that activity and the fragment's root
 * view to a_2.c. invoke creates a fresh copy through create, which stores the exception in error,
 * and runs it immediately. When the fragment is detached or hosted elsewhere, the error is left
 * unhandled here.
 */
package app.cardphoto;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import text.ApiException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.card.add.photo.CardAddPhotoFragment$handleUploadPhoto$2$1$1$1$a$2", f = "CardAddPhotoFragment.kt", l = {}, m = "invokeSuspend")
public final class UploadPhotoResultCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // Filled in by create only; holds the ApiException for this run.
    public Object error;
    public final CardAddPhotoFragment fragment;

    public UploadPhotoResultCoroutine(CardAddPhotoFragment cardAddPhotoFragment, kotlin.coroutines.Continuation<? super UploadPhotoResultCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = cardAddPhotoFragment;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object obj, @NotNull kotlin.coroutines.Continuation<?> continuation) {
        UploadPhotoResultCoroutine uploadPhotoResultCoroutine = new UploadPhotoResultCoroutine(this.fragment, (kotlin.coroutines.Continuation) continuation);
        uploadPhotoResultCoroutine.error = obj;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) uploadPhotoResultCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UploadPhotoResultCoroutine) (Object) create((ApiException) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure, so the steps below only run on a normal resume.
        kotlin.ResultKt.throwOnFailure(obj);
        ApiException apiException = (ApiException) this.error;
        FragmentActivity activity = this.fragment.getActivity();
        // A null or non-BaseActivity host leaves this null, which skips the hand-off below.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            ConstraintLayout root = this.fragment.getBinding().getRoot();
            // The root view appears in two argument positions, next to the label string, the
            // exception and the activity.
            com.appsflyer.api.a_2.c(root, "getRoot(...)", apiException, baseActivity, root);
        }
        return Unit.INSTANCE;
    }
}

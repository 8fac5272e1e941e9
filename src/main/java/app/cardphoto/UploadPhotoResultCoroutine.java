package app.cardphoto;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import text.ApiException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Error handler for an upload. The ApiException comes in through create and is kept in error.
 */
@wl.f_2(c = "com.lanvirix.android.snapcard.ui.card.add.photo.CardAddPhotoFragment$handleUploadPhoto$2$1$1$1$a$2", f = "CardAddPhotoFragment.kt", l = {}, m = "invokeSuspend")
public final class UploadPhotoResultCoroutine extends wl.j_2 implements Function2 {
    public Object error;
    public final CardAddPhotoFragment fragment;

    public UploadPhotoResultCoroutine(CardAddPhotoFragment cardAddPhotoFragment, ul.a_2<? super UploadPhotoResultCoroutine> continuation) {
        super(2, (ul.a_2) continuation);
        this.fragment = cardAddPhotoFragment;
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object obj, @NotNull ul.a_2<?> continuation) {
        UploadPhotoResultCoroutine uploadPhotoResultCoroutine = new UploadPhotoResultCoroutine(this.fragment, (ul.a_2) continuation);
        uploadPhotoResultCoroutine.error = obj;
        return (ul.a_2<Unit>) (ul.a_2) uploadPhotoResultCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UploadPhotoResultCoroutine) (Object) create((ApiException) obj, (ul.a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        vl.a_2 coroutineSingletons = vl.a_2.COROUTINE_SUSPENDED;
        rl.q_2.b(obj);
        ApiException apiException = (ApiException) this.error;
        FragmentActivity activity = this.fragment.getActivity();
        // Errors are shown only while the host is a BaseActivity. Otherwise, including with no
        // host, the exception is dropped without a message.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            // The binding is read only inside this branch, so nothing touches it when there is no
            // BaseActivity.
            ConstraintLayout root = this.fragment.getBinding2().rootLayout;
            com.appsflyer.api.a_2.c(root, "getRoot(...)", apiException, baseActivity, root);
        }
        return Unit.a;
    }
}

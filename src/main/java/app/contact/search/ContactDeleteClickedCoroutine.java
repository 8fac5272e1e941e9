/*
 * Coroutine body run after a contact delete: it drops the contact at the captured position from
 * the activity's contacts list and tells the RecyclerView adapter that the row is gone. invoke
 * builds a fresh instance through create, carrying the same activity and position, then runs
 * invokeSuspend with Unit. The incoming value is cast but never read. invokeSuspend has no
 * suspension point, so it finishes in one pass and returns Unit.
 */
package app.contact.search;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity;

import app.network.NetworkAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity$eventDeleteClicked$1$1",
        f = "SearchContactActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ContactDeleteClickedCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchContactActivity activity;
    public final int position;

    // Arity 2 passed to SuspendLambda matches Function2's (value, continuation) call shape used by
    // invoke.
    public ContactDeleteClickedCoroutine(SearchContactActivity activity, int position, kotlin.coroutines.Continuation<? super ContactDeleteClickedCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = activity;
        this.position = position;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result carries a failure, so nothing is removed on a failed
        // resume.
        ResultKt.throwOnFailure(result);
        // The list shrinks before the notification so the adapter's item count already matches
        // when it is told; position must still point at the contact captured when the coroutine
        // was built.
        this.activity.contacts.remove(this.position);
        RecyclerView.Adapter adapter = this.activity.getBinding().rcvContact.getAdapter();
        // Only a NetworkAdapter is notified; any other adapter, or none, is left alone.
        NetworkAdapter networkAdapter = adapter instanceof NetworkAdapter ? (NetworkAdapter) adapter : null;
        if (networkAdapter != null) {
            networkAdapter.notifyItemRemoved(this.position);
        }

        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object value, @NotNull kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ContactDeleteClickedCoroutine(this.activity, this.position, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ContactDeleteClickedCoroutine) (Object) this.create((ResponseBody) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * Coroutine body run after a contact row is opened: it flags the activity as changed, marks the
 * contact at the captured position as no longer new, and asks the RecyclerView adapter to redraw
 * that row. As in the delete coroutine, invoke makes a fresh copy via create and runs it at once
 * with Unit, and the body has no suspension point.
 */
package app.contact.search;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity;

import app.model.ConnectionData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity$eventContactItemClicked$1",
        f = "SearchContactActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ContactItemClickedCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchContactActivity activity;
    public final int position;

    public ContactItemClickedCoroutine(SearchContactActivity activity, int position, kotlin.coroutines.Continuation<? super ContactItemClickedCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = activity;
        this.position = position;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // hasChanged is only ever set to true here; nothing in this class resets it.
        this.activity.hasChanged = true;
        ((ConnectionData) this.activity.contacts.get(this.position)).setNew(false);
        // The row is redrawn after setNew(false) so the binder reads the updated flag; unlike the
        // menu handler's getOrNull, get gives no null fallback, so position must be in range.
        RecyclerView.Adapter adapter = this.activity.getBinding().rcvContact.getAdapter();
        // Unlike the delete path, any adapter type is notified; only a missing adapter is skipped.
        if (adapter != null) {
            adapter.notifyItemChanged(this.position);
        }

        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object value, @NotNull kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ContactItemClickedCoroutine(this.activity, this.position, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ContactItemClickedCoroutine) (Object) this.create((ResponseBody) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

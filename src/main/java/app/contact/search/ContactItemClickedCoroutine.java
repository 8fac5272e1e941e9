package app.contact.search;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity;

import app.model.ConnectionData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rl.q_2;

@wl.f_2(
        c = "com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity$eventContactItemClicked$1",
        f = "SearchContactActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ContactItemClickedCoroutine extends wl.j_2 implements Function2 {
    public final SearchContactActivity activity;
    // position is fixed at creation; if contacts changes before this runs, it may name another
    // contact or be out of range.
    public final int position;

    public ContactItemClickedCoroutine(SearchContactActivity activity, int position, ul.a_2<? super ContactItemClickedCoroutine> continuation) {
        super(2, (ul.a_2) continuation);
        this.activity = activity;
        this.position = position;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        vl.a_2 suspended = vl.a_2.COROUTINE_SUSPENDED;
        q_2.b(result);
        // The contact is updated and hasChanged set even when there is no adapter to call.
        this.activity.hasChanged = true;
        ((ConnectionData) this.activity.contacts.get(this.position)).setNew(false);
        RecyclerView.Adapter adapter = this.activity.getBinding().recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(this.position);
        }

        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object value, @NotNull ul.a_2<?> continuation) {
        return (ul.a_2<Unit>) (ul.a_2) new ContactItemClickedCoroutine(this.activity, this.position, (ul.a_2) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Builds a fresh instance and runs it with Unit, so the ResponseBody is cast but never
        // read.
        return ((ContactItemClickedCoroutine) (Object) this.create((ResponseBody) value, (ul.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

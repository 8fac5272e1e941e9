package app.contact.search;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity;

import app.network.NetworkAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rl.q_2;

@wl.f_2(
        c = "com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity$eventDeleteClicked$1$1",
        f = "SearchContactActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ContactDeleteClickedCoroutine extends wl.j_2 implements Function2 {
    public final SearchContactActivity activity;
    public final int position;

    public ContactDeleteClickedCoroutine(SearchContactActivity activity, int position, ul.a_2<? super ContactDeleteClickedCoroutine> continuation) {
        super(2, (ul.a_2) continuation);
        this.activity = activity;
        this.position = position;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        vl.a_2 suspended = vl.a_2.COROUTINE_SUSPENDED;
        q_2.b(result);
        // The list shrinks before the adapter is called. Later items shift down: removing 2 from
        // A,B,C,D puts D at 2, so another pending position may name a different contact.
        this.activity.contacts.remove(this.position);
        RecyclerView.Adapter adapter = this.activity.getBinding().recyclerView.getAdapter();
        // Only a NetworkAdapter is called; with any other adapter or none, the item is still
        // removed from contacts.
        NetworkAdapter networkAdapter = adapter instanceof NetworkAdapter ? (NetworkAdapter) adapter : null;
        if (networkAdapter != null) {
            networkAdapter.k(this.position);
        }

        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object value, @NotNull ul.a_2<?> continuation) {
        return (ul.a_2<Unit>) (ul.a_2) new ContactDeleteClickedCoroutine(this.activity, this.position, (ul.a_2) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The ResponseBody argument is cast but not used; each call runs a new instance.
        return ((ContactDeleteClickedCoroutine) (Object) this.create((ResponseBody) value, (ul.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

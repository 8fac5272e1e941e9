/*
 * Runs when a drag in the content list ends, bound to the fragment as its eventDragEnd(int, int)
 * handler. It swaps the two items in contentItems, tells the RecyclerView adapter about the move,
 * enables the save button and marks the host activity as having a pending confirm. It then
 * rewrites every item's priority and the fragment's selectedItems list from the new list order.
 */
package app.editcontent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditActivity;
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditFragment;

import java.util.Collections;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReference;

import app.model.CardContent;
import app.model.ContentPriority;

public final class DragEndFunction extends FunctionReference implements Function2 {
    public DragEndFunction(Object obj) {
        super(2, obj, CardContentEditFragment.class, "eventDragEnd", "eventDragEnd(II)V", 0);
    }

    @Override
    public final Object invoke(Object from,   Object to) {
        int fromPosition = ((Number) from).intValue();
        int toPosition = ((Number) to).intValue();
        CardContentEditFragment cardContentEditFragment = (CardContentEditFragment) this.receiver;
        Collections.swap(cardContentEditFragment.contentItems, fromPosition, toPosition);
        RecyclerView.Adapter adapter = cardContentEditFragment.getBinding().recyclerViewContent.getAdapter();
        if (adapter != null) {
            adapter.notifyItemMoved(fromPosition, toPosition);
        }
        cardContentEditFragment.getBinding().tvSave.setEnabled(true);
        FragmentActivity activity = cardContentEditFragment.getActivity();
        CardContentEditActivity cardContentEditActivity = null;
        if (activity instanceof CardContentEditActivity) {
            cardContentEditActivity = (CardContentEditActivity) activity;
        }
        if (cardContentEditActivity != null) {
            cardContentEditActivity.hasPendingConfirm = true;
        }
        // selectedItems is cleared and refilled with one ContentPriority per item, using its list
        // index; for example, [A, B, C] after a drag from 0 to 1 becomes [B, A, C], giving
        // priorities B=0, A=1, C=2.
        cardContentEditFragment.selectedItems.clear();
        int i = 0;
        for (Object item : cardContentEditFragment.contentItems) {
            int next = i + 1;
            // Guards against the index wrapping negative after Integer.MAX_VALUE items.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            CardContent cardContent = (CardContent) item;

            cardContent.setPriority(i);
            cardContentEditFragment.selectedItems.add(new ContentPriority(cardContent.getId(), Integer.valueOf(i)));
            i = next;
        }
        return Unit.INSTANCE;
    }
}

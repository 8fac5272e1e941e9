/*
 * Removes the photo at a given list position from the fragment. It keeps the selected-photo list,
 * the adapter and the empty-state view in step with the removal. Selected entries are pruned only
 * when the fragment is editing existing content.
 */
package app.cardphoto;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemovePhotoAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final CardAddPhotoFragment fragment;

    public RemovePhotoAction(CardAddPhotoFragment cardAddPhotoFragment) {
        super(1);
        this.fragment = cardAddPhotoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        CardAddPhotoFragment cardAddPhotoFragment = this.fragment;
        if (cardAddPhotoFragment.cardContent != null) {
            // drop the selected entries that belong to the removed photo
            ArrayList arrayList = cardAddPhotoFragment.selectedPhotos;
            MatchUrlPredicate matcher = new MatchUrlPredicate(cardAddPhotoFragment, index);
            // This runs before cardPhotos.remove below, so the photo at index is still in the list
            // while the matcher is applied.
            arrayList.removeIf(new FunctionPredicate(matcher));
        }
        // Removes by position: with [a, b, c] and index 1 the list becomes [a, c]. An index
        // outside the list throws IndexOutOfBoundsException.
        cardAddPhotoFragment.cardPhotos.remove(index);
        RecyclerView.Adapter adapter = cardAddPhotoFragment.getBinding().recyclerViewPhoto.getAdapter();
        if (adapter != null) {
            // Notifying only the removed row lets the adapter shift the later rows instead of
            // rebinding the whole list.
            adapter.notifyItemRemoved(index);
        }
        cardAddPhotoFragment.updateEmptyState();
        return Unit.INSTANCE;
    }
}

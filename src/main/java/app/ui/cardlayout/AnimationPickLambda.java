/*
 * Handles an animation pick in the animation fragment. The work runs only when the paywall state
 * exists and is enabled. It then reports the picked animation's ID as a fragment result, clears
 * the premium flag on every listed item, and moves the list adapter's selection to the captured
 * position. Otherwise nothing changes.
 */
package app.ui.cardlayout;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvirix.android.snapcard.ui.paywall.PaywallState;

import androidx.fragment.app.FragmentKt;
import kotlin.jvm.internal.Lambda;
import models.AnimationItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class AnimationPickLambda extends Lambda implements Function1 {
    public final AnimationFragment fragment;
    public final int position;

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        // getInstance may return null, and that case is treated like a disabled paywall.
        PaywallState paywallState = PaywallState.Companion.getInstance();
        if (paywallState != null ? paywallState.enabled : false) {
            AnimationFragment animationFragment = this.fragment;
            Bundle bundle = new Bundle();
            AnimationFragment sourceFragment = this.fragment;
            int index = this.position;
            // getOrNull gives null for an out-of-range position, for example position 5 in a list
            // of 3, and the bundle then holds a null ID.
            AnimationItem animationItem = (AnimationItem) CollectionsKt.getOrNull(sourceFragment.animationItems, index);
            AnimationListAdapter animationListAdapter = null;
            bundle.putString("ARG_ANIMATION_ID", animationItem != null ? animationItem.getId() : null);
            Unit unit = Unit.INSTANCE;
            // Sent under the "REQUEST_ANIMATION" key through AndroidX setFragmentResult, before
            // the items and the list are updated.
            FragmentKt.setFragmentResult(animationFragment, "REQUEST_ANIMATION", bundle);
            ArrayList items = this.fragment.animationItems;
            ArrayList results = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
            Iterator it = items.iterator();
            // Every item is set to non-premium, not only the picked one, and notifyDataSetChanged
            // below redraws the whole list.
            while (it.hasNext()) {
                ((AnimationItem) it.next()).setPremium(Boolean.FALSE);
                results.add(Unit.INSTANCE);
            }
            RecyclerView.Adapter adapter = this.fragment.getBinding().recyclerView.getAdapter();
            // When the RecyclerView has no adapter or one of another type, the refresh is skipped.
            AnimationListAdapter listAdapter = adapter instanceof AnimationListAdapter ? (AnimationListAdapter) adapter : null;
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
            RecyclerView.Adapter currentAdapter = this.fragment.getBinding().recyclerView.getAdapter();
            if (currentAdapter instanceof AnimationListAdapter) {
                animationListAdapter = (AnimationListAdapter) currentAdapter;
            }
            if (animationListAdapter != null) {
                // Both selectedPosition and pendingPosition end as the picked index. notifyItemChanged runs for
                // the new index and for the previous pendingPosition, so the old value is read
                // before it is overwritten.
                int selected = this.position;
                animationListAdapter.selectedPosition = selected;
                animationListAdapter.notifyItemChanged(selected);
                // Example: with pendingPosition 1 and position 4, rows 4 and 1 are redrawn and
                // both fields end at 4.
                animationListAdapter.notifyItemChanged(animationListAdapter.pendingPosition);
                animationListAdapter.pendingPosition = selected;
            }
        }
        return Unit.INSTANCE;
    }

    public AnimationPickLambda(AnimationFragment animationFragment, int position) {
        // Arity 1, matching Function1.
        super(1);
        this.fragment = animationFragment;
        this.position = position;
    }
}

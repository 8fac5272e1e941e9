/*
 * Stand-in for the internals of ViewPager2's FragmentStateAdapter that the app's copies in
 * app.pager (LayoutAttachListener, ResetRunnable, PageChangeCallback, ScrollStateCallback,
 * LifecycleStateObserver) reach: the adapter's grace-period flag and fragment clean-up
 * (mIsInGracePeriod / gcFragments), placing a fragment once its container is attached
 * (placeFragmentInViewHolder), FragmentMaxLifecycleEnforcer (updateFragmentMaxLifecycle) and
 * DataSetChangeObserver. Those members are private or package-private in the library, so they
 * can't be reached from app.pager; this class keeps only what those callers use.
 */
package app.pager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class FragmentPagerBase {
    /** Set while a clean-up is queued; cleared by ResetRunnable just before applyReset. */
    public boolean resetPending;

    /** Holders whose container has been attached and whose page has been placed. */
    public final Set<PagerViewHolder> attachedHolders = new LinkedHashSet<>();

    /** Drops the holders whose container has left its parent (the library's gcFragments). */
    public void applyReset() {
        attachedHolders.removeIf(holder -> holder.itemView.getParent() == null);
    }

    /** Called once the holder's container has a parent: the page goes into it. */
    public void onLayoutAttached(PagerViewHolder holder) {
        attachedHolders.add(holder);
    }

    /** The library's FragmentMaxLifecycleEnforcer: brings the pages' lifecycles up to date. */
    public interface ViewStateController {
        void updateState(boolean force);
    }

    /** The library's DataSetChangeObserver: every data set change ends in one call. */
    public abstract static class PageAdvanceCallback extends RecyclerView.AdapterDataObserver {
        public abstract void onAdvance();

        @Override
        public final void onChanged() {
            onAdvance();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            onAdvance();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            onAdvance();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            onAdvance();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            onAdvance();
        }

        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onAdvance();
        }
    }
}

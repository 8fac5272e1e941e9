package app.pager;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Waits until the layout has a parent view, then stops listening and hands the holder to the owner.
 */
public final class LayoutAttachListener implements View.OnLayoutChangeListener {
    /**
     * Owner to notify once the layout has a parent view.
     */
    public final FragmentPagerBase owner;
    public final FrameLayout layout;
    public final PagerViewHolder holder;

    public LayoutAttachListener(FragmentPagerBase owner, FrameLayout layout, PagerViewHolder holder) {
        this.owner = owner;
        this.layout = layout;
        this.holder = holder;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Layout changes can fire before the layout is attached, so a change with no parent is
        // ignored and the listener stays registered.
        if (layout.getParent() != null) {
            // Removed before notifying, so each registration hands the holder to the owner at most
            // once.
            layout.removeOnLayoutChangeListener(this);
            owner.onLayoutAttached(holder);
        }
    }
}

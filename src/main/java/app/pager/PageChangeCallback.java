package app.pager;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Updates the state whenever the page or the scroll state of the view pager changes.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final FragmentPagerBase.ViewStateController listener;

    public PageChangeCallback(FragmentPagerBase.ViewStateController listener) {
        this.listener = listener;
    }

    /**
     * Scroll-state and selection changes both request an unforced update, unlike
     * ScrollStateCallback, which passes true.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
        listener.updateState(false);
    }

    @Override
    public final void onPageSelected(int position) {
        listener.updateState(false);
    }
}

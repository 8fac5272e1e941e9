package app.pager;

/**
 * Forces a state update each time the owner's callback fires.
 */
public final class ScrollStateCallback extends FragmentPagerBase.PageAdvanceCallback {
    public final FragmentPagerBase.ViewStateController listener;

    public ScrollStateCallback(FragmentPagerBase.ViewStateController listener) {
        this.listener = listener;
    }

    /**
     * Passes true to force the update, unlike the page and lifecycle callbacks.
     */
    @Override
    public final void onAdvance() {
        listener.updateState(true);
    }
}

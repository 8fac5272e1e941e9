package app.pager;

/**
 * Clears the owner's pending reset flag and applies the reset.
 */
public final class ResetRunnable implements Runnable {
    public final FragmentPagerBase owner;

    public ResetRunnable(FragmentPagerBase owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Cleared before applyReset, so the reset runs with no request marked pending.
        owner.resetPending = false;
        owner.applyReset();
    }
}

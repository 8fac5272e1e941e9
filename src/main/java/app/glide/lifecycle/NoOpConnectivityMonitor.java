package app.glide.lifecycle;

/** A no-op implementation of {@link ConnectivityLifecycleListener} that does nothing. */
public final class NoOpConnectivityMonitor implements ConnectivityLifecycleListener {
    /**
     * Never registers anything, so start and stop need no pairing.
     */
    @Override
    public void onStart() {
        // Do nothing.
    }

    @Override
    public void onDestroy() {
        // Do nothing.
    }

    @Override
    public void onStop() {
        // Do nothing.
    }
}

package app.glide.lifecycle;

/**
 * An interface for listening to lifecycle events.
 */
public interface LifecycleListener {
    /**
     * Implementations receive each event from whichever registry they were added to.
     */
    void onDestroy();

    void onStart();

    void onStop();
}

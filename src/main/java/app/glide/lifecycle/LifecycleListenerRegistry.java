package app.glide.lifecycle;

import androidx.annotation.NonNull;

/**
 * A registry for managing registered {@link LifecycleListener}s.
 */
public interface LifecycleListenerRegistry {
    /**
     * Adds the given lifecycle listener to the registry, and immediately calls the appropriate
     * callbacks on the listener based on whether or not the host lifecycle is started or stopped.
     */
    void addListener(@NonNull LifecycleListener lifecycleListener);

    /** Removes the given lifecycle listener from the registry. */
    void removeListener(@NonNull LifecycleListener lifecycleListener);
}

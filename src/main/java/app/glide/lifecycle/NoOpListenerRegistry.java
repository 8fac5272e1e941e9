package app.glide.lifecycle;

import androidx.annotation.NonNull;

/** A LifecycleListenerRegistry that keeps no listeners and reports each added one as started. */
public final class NoOpListenerRegistry implements LifecycleListenerRegistry {

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {}

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        // Nothing is stored, so this onStart is the only call a listener ever gets.
        listener.onStart();
    }
}

/*
 * Forwards every lifecycle event from any observed owner to the controller with the flag false,
 * unlike ScrollStateCallback, which passes true.
 */
package app.pager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Updates the state on every lifecycle event.
 */
public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final FragmentPagerBase.ViewStateController listener;

    public LifecycleStateObserver(FragmentPagerBase.ViewStateController listener) {
        this.listener = listener;
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Neither the event nor the source is inspected, so updateState also runs during
        // ON_DESTROY.
        listener.updateState(false);
    }
}

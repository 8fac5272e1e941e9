/*
 * Connects an androidx Lifecycle to Glide's listener interface. It registers itself as an observer
 * in its constructor and passes each ON_START, ON_STOP and ON_DESTROY on to every listener it
 * holds. Unlike LifecycleListenerSet it keeps no flags: addListener reads the lifecycle's current
 * state directly. Listeners are held strongly in a HashSet, so they stay until removeListener is
 * called.
 */
package app.glide.lifecycle;

import androidx.annotation.NonNull;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.ArrayList;
import java.util.HashSet;

public final class LifecycleRegistrar implements com.bumptech.glide.manager.Lifecycle, androidx.lifecycle.LifecycleObserver {
    @NonNull public final androidx.lifecycle.Lifecycle lifecycle;
    @NonNull public final HashSet listeners = new HashSet();

    public LifecycleRegistrar(androidx.lifecycle.Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // On addObserver, androidx sends the events that bring this observer up to the lifecycle's
        // current state. Those events reach only the listeners already registered, and there are
        // none yet during construction.
        lifecycle.addObserver(this);
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        listeners.add(listener);
        // Example: a RESUMED lifecycle is at least STARTED, so the listener gets onStart.
        // INITIALIZED and CREATED fall through to onStop, and DESTROYED is caught here first.
        if (lifecycle.getCurrentState() == androidx.lifecycle.Lifecycle.State.DESTROYED) {
            listener.onDestroy();
        } else if (lifecycle.getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
    public void onDestroy(@NonNull androidx.lifecycle.LifecycleOwner owner) {
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) com.bumptech.glide.util.Util.getSnapshot(listeners)) {
            lifecycleListener.onDestroy();
        }
        // After notifying, this removes itself from the owner's lifecycle so no further events
        // arrive. The listener set itself is not cleared.
        owner.getLifecycle().removeObserver(this);
    }

    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    public void onStart(@NonNull androidx.lifecycle.LifecycleOwner owner) {
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) com.bumptech.glide.util.Util.getSnapshot(listeners)) {
            lifecycleListener.onStart();
        }
    }

    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
    public void onStop(@NonNull androidx.lifecycle.LifecycleOwner owner) {
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) com.bumptech.glide.util.Util.getSnapshot(listeners)) {
            lifecycleListener.onStop();
        }
    }
}

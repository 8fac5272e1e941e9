/*
 * Keeps lifecycle listeners in a weakly keyed set, sends destroy, start and stop events to them,
 * and records the current state in two flags. A listener added late is brought up to date at once:
 * destroyed takes priority over started, and otherwise the listener gets onStop. Each broadcast
 * walks a snapshot list from Util.getSnapshot rather than the set itself, so a listener may add or
 * remove listeners during its callback.
 */
package app.glide.lifecycle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements LifecycleListenerRegistry {

    public boolean isDestroyed;
    public boolean isStarted;
    /**
     * Backed by a WeakHashMap, so a listener that nothing else references strongly can drop out
     * without removeListener being called, and adding the same listener twice keeps one entry.
     */
    public final Set<LifecycleListener> listeners =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        listeners.add(listener);

        // isDestroyed is never reset, so after onDestroy every later add gets only onDestroy, even
        // if onStart runs again.
        if (isDestroyed) {
            listener.onDestroy();
        } else if (isStarted) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    public void onDestroy() {
        // The flag is set before notifying, so a listener added from inside one of these callbacks
        // already sees the new state.
        isDestroyed = true;
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) (ArrayList) com.bumptech.glide.util.Util.getSnapshot(listeners)) {
            lifecycleListener.onDestroy();
        }
    }

    public void onStart() {
        isStarted = true;
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) (ArrayList) com.bumptech.glide.util.Util.getSnapshot(listeners)) {
            lifecycleListener.onStart();
        }
    }

    public void onStop() {
        isStarted = false;
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) (ArrayList) com.bumptech.glide.util.Util.getSnapshot(listeners)) {
            lifecycleListener.onStop();
        }
    }
}

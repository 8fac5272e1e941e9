/*
 * Stand-in for Play services' BackgroundDetector (its listener method is named differently in
 * play-services-basement): keeps the listeners and tells each of them when the app's state flips.
 */
package api.internal;

import java.util.ArrayList;
import java.util.List;

public final class StateMonitor {

    public interface Listener {
        void onStateChanged(boolean flag);
    }

    private final List<Listener> listeners = new ArrayList<>();

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void notifyStateChanged(boolean flag) {
        List<Listener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (Listener listener : copy) {
            listener.onStateChanged(flag);
        }
    }
}

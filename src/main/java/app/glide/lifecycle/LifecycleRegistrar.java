package app.glide.lifecycle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Registry backed by an androidx lifecycle. The annotated methods pass each lifecycle event on to
 * every listener in the set.
 */
public final class LifecycleRegistrar implements LifecycleListenerRegistry, d3.h_2 {
    @NonNull public final androidx.lifecycle.g_2 lifecycle;
    @NonNull public final HashSet listeners = new HashSet();

    public LifecycleRegistrar(androidx.lifecycle.g_2 lifecycle) {
        this.lifecycle = lifecycle;
        // Registered at construction, so events arrive even before any listener is added.
        lifecycle.a(this);
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        listeners.add(listener);
        // A destroyed lifecycle reports onDestroy. Otherwise the comparison with STARTED chooses
        // between onStart and onStop.
        if (lifecycle.b() == androidx.lifecycle.g_2.b_2.DESTROYED) {
            listener.onDestroy();
        } else if (lifecycle.b().f(androidx.lifecycle.g_2.b_2.STARTED)) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @androidx.lifecycle.o_2(androidx.lifecycle.g_2.a_2.ON_DESTROY)
    public void onDestroy(@NonNull d3.i_2 owner) {
        // Listeners are not removed here and stay in the set after destroy.
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) eb.m_2.e(listeners)) {
            lifecycleListener.onDestroy();
        }
        owner.a().c(this);
    }

    @androidx.lifecycle.o_2(androidx.lifecycle.g_2.a_2.ON_START)
    public void onStart(@NonNull d3.i_2 owner) {
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) eb.m_2.e(listeners)) {
            lifecycleListener.onStart();
        }
    }

    @androidx.lifecycle.o_2(androidx.lifecycle.g_2.a_2.ON_STOP)
    public void onStop(@NonNull d3.i_2 owner) {
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) eb.m_2.e(listeners)) {
            lifecycleListener.onStop();
        }
    }
}

/*
 * On the owner's ON_DESTROY event, cancels any queued runs of the callback on the handler and
 * unregisters itself, so the callback cannot fire after destruction; all other events are ignored.
 */
package app.pager;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Handles cleanup when the lifecycle owner is being destroyed
 */
public final class DestroyObserver implements LifecycleEventObserver {
    public final Handler handler;
    public final Runnable callback;

    public DestroyObserver(Handler handler, Runnable callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Removes every pending post of this exact Runnable instance, matched by identity.
            handler.removeCallbacks(callback);
            owner.getLifecycle().removeObserver(this);
        }
    }
}

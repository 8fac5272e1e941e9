/*
 * Ties a connectivity callback to start and stop events. onStart adds the callback to the
 * collection b of the object that u_2.a returns for the application context, then calls that
 * object's b(). onStop removes the callback, and if the flag c is set and b is now empty, it
 * unregisters the network callback d and clears c. Both steps hold that object's monitor, so the
 * change to the collection and the flag check happen together.
 */
package app.glide.lifecycle;

import android.content.Context;

import androidx.annotation.NonNull;

public final class DefaultConnectivityMonitor implements ConnectivityLifecycleListener {
    @NonNull public final Context context;
    @NonNull public final ConnectivityCallback listener;

    public DefaultConnectivityMonitor(
            @NonNull Context context, @NonNull
            ConnectivityCallback listener) {
        // Stores the application context, so u_2.a receives the same kind of context whatever
        // context was passed in.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public void onStart() {
        u_2 receiver = u_2.a(context);
        ConnectivityCallback callback = listener;
        synchronized (receiver) {
            receiver.b.add(callback);
            receiver.b();
        }
    }

    @Override
    public void onStop() {
        u_2 receiver = u_2.a(context);
        ConnectivityCallback callback = listener;
        synchronized (receiver) {
            receiver.b.remove(callback);
            if (receiver.c && receiver.b.isEmpty()) {
                u_2.c_2 c = receiver.a;
                c.c.get().unregisterNetworkCallback(c.d);
                receiver.c = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Do nothing.
    }
}

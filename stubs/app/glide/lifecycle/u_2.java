/*
 * Stand-in for Glide's package-private com.bumptech.glide.manager.SingletonConnectivityReceiver
 * (u_2) and its FrameworkConnectivityMonitorPostApi24 (u_2.c_2), which DefaultConnectivityMonitor
 * reaches into: one process-wide network callback shared by every listener, registered while at
 * least one listener is present (b = listeners, c = registered, b() = register if needed).
 */
package app.glide.lifecycle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class u_2 {
    private static volatile u_2 instance;

    public final c_2 a;
    public final Set<ConnectivityLifecycleListener.ConnectivityCallback> b = new HashSet<>();
    public boolean c;

    private u_2(Context context) {
        final Context app = context.getApplicationContext();
        // Unlike Glide, which picks a broadcast-receiver monitor below API 24, this stub always
        // uses the default-network callback, whatever the API level.
        a = new c_2(() -> (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE),
                isConnected -> {
                    List<ConnectivityLifecycleListener.ConnectivityCallback> listeners;
                    synchronized (u_2.this) {
                        listeners = new ArrayList<>(b);
                    }
                    for (ConnectivityLifecycleListener.ConnectivityCallback listener : listeners) {
                        listener.onConnectivityChanged(isConnected);
                    }
                });
    }

    public static u_2 a(Context context) {
        if (instance == null) {
            synchronized (u_2.class) {
                if (instance == null) {
                    instance = new u_2(context);
                }
            }
        }
        return instance;
    }

    /** Registers the network callback once the first listener is present. */
    public void b() {
        // Glide also unregisters the callback once the last listener leaves; this stub has no
        // unregister, so once c is set the callback stays registered.
        if (c || b.isEmpty()) {
            return;
        }
        c = a.a();
    }

    public interface Supplier<T> {
        T get();
    }

    public static final class c_2 {
        public final Supplier<ConnectivityManager> c;
        public final ConnectivityManager.NetworkCallback d;
        boolean connected;

        c_2(Supplier<ConnectivityManager> connectivityManager,
                final ConnectivityLifecycleListener.ConnectivityCallback listener) {
            this.c = connectivityManager;
            final Handler main = new Handler(Looper.getMainLooper());
            this.d = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    post(true);
                }

                @Override
                public void onLost(Network network) {
                    post(false);
                }

                private void post(final boolean newState) {
                    main.post(() -> {
                        boolean wasConnected = connected;
                        connected = newState;
                        if (wasConnected != newState) {
                            listener.onConnectivityChanged(newState);
                        }
                    });
                }
            };
        }

        /** Registers the callback; false when the system refuses (e.g. missing permission). */
        @SuppressLint("MissingPermission")
        boolean a() {
            try {
                ConnectivityManager manager = c.get();
                connected = manager.getActiveNetwork() != null;
                manager.registerDefaultNetworkCallback(d);
                return true;
            } catch (RuntimeException e) {
                return false;
            }
        }
    }
}

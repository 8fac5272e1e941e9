/*
 * Extends LifecycleListener with a nested callback that receives each connectivity change as a
 * boolean.
 */
package app.glide.lifecycle;

public interface ConnectivityLifecycleListener extends LifecycleListener {
    interface ConnectivityCallback {
        void onConnectivityChanged(boolean isConnected);
    }
}

/*
 * Stand-in for the per-api connection of Play services' GoogleApiManager (internal to
 * play-services-base). A suspension is handled on the manager's handler thread: off that thread it
 * is posted as a ConnectionSuspendedRunnable; finish() is posted the same way as a FinishRunnable.
 */
package api.internal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class ClientConnection implements ConnectionCallbacks {

    public final Handler handler;
    public boolean connected;
    public boolean finished;
    public int suspendCause = -1;

    public ClientConnection(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onConnected(Bundle bundle) {
        if (Looper.myLooper() == handler.getLooper()) {
            finish();
        } else {
            handler.post(new FinishRunnable(this));
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        if (Looper.myLooper() == handler.getLooper()) {
            suspend(i);
        } else {
            handler.post(new ConnectionSuspendedRunnable(this, i));
        }
    }

    public void suspend(int cause) {
        connected = false;
        suspendCause = cause;
    }

    public void finish() {
        connected = true;
        finished = true;
        suspendCause = -1;
    }
}

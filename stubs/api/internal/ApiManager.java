/*
 * Stand-in for Play services' GoogleApiManager (internal to play-services-base), of which the
 * copied callbacks only use the handler that all its work is posted to.
 */
package api.internal;

import android.os.Handler;
import android.os.Looper;

public final class ApiManager {

    public final Handler handler;

    public ApiManager(Looper looper) {
        handler = new Handler(looper);
    }
}

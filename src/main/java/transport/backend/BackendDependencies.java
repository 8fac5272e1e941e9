/*
 * Groups the Context with the wall-clock and uptime Clock instances so that they can be passed as
 * one value.
 */
package transport.backend;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public final class BackendDependencies {
    public final Context context;
    public final Clock wallClock;
    public final Clock uptimeClock;

    public BackendDependencies(Context context, Clock wallClock, Clock uptimeClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
    }
}

/*
 * Stand-in for datatransport's TimeModule_UptimeClockFactory: the library keeps its InstanceHolder
 * package-private, so the copied BackendDependenciesFactory cannot reach it. Provides the library's
 * real UptimeClock (time since boot).
 */
package time;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.UptimeClock;

import javax.inject.Provider;

public final class UptimeClockFactory implements Provider<Clock> {

    public static final class InstanceHolder {
        public static final UptimeClockFactory INSTANCE = new UptimeClockFactory();
    }

    @Override
    public Clock get() {
        return new UptimeClock();
    }
}

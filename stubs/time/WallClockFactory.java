/*
 * Stand-in for datatransport's TimeModule_EventClockFactory: the library keeps its InstanceHolder
 * package-private, so the copied BackendDependenciesFactory cannot reach it. Provides the library's
 * real WallTimeClock (System.currentTimeMillis).
 */
package time;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

import javax.inject.Provider;

public final class WallClockFactory implements Provider<Clock> {

    public static final class InstanceHolder {
        public static final WallClockFactory INSTANCE = new WallClockFactory();
    }

    @Override
    public Clock get() {
        return new WallTimeClock();
    }
}

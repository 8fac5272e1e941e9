/*
 * A provider that builds BackendDependencies from a caller-supplied Context provider and two clock
 * providers. The constructor always takes the clock providers from the INSTANCE singletons of
 * WallClockFactory and UptimeClockFactory.
 */
package transport.backend;

import android.content.Context;

import javax.inject.Provider;
import com.google.android.datatransport.runtime.time.Clock;
import time.UptimeClockFactory;
import time.WallClockFactory;

public final class BackendDependenciesFactory 
	implements Provider
{

	public final Provider<Context> contextProvider;
	public final Provider<Clock> wallClockProvider;
	public final Provider<Clock> uptimeClockProvider;

	@Override
	public final Object get() {
		// Each call asks all three providers again and returns a new object; nothing is cached
		// between calls.
		Context context = contextProvider.get();
		Clock wallClock = wallClockProvider.get();
		Clock uptimeClock = uptimeClockProvider.get();
		return new BackendDependencies(context, wallClock, uptimeClock);
	}

	public BackendDependenciesFactory(Provider contextProvider) {
		WallClockFactory wallClockFactory = WallClockFactory.InstanceHolder.INSTANCE;
		UptimeClockFactory uptimeClockFactory = UptimeClockFactory.InstanceHolder.INSTANCE;
		this.contextProvider = contextProvider;
		this.wallClockProvider = wallClockFactory;
		this.uptimeClockProvider = uptimeClockFactory;
	}
}

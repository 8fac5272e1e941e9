/*
 * A provider that, on each get, takes a Context and a BackendDependencies from its two providers
 * and returns a new BackendRegistry built from them. Nothing is cached, so every call yields a
 * separate registry.
 */
package transport.backend;

import android.content.Context;

import javax.inject.Provider;

public final class BackendFactoryProvider 
	implements Provider
{

	public final Provider<Context> contextProvider;
	public final Provider<BackendDependencies> dependenciesProvider;

	@Override
	public final Object get() {
		Context context = contextProvider.get();
		BackendDependencies dependencies = dependenciesProvider.get();
		return new BackendRegistry(context, dependencies);
	}

	public BackendFactoryProvider(Provider<Context> contextProvider, Provider<BackendDependencies> dependenciesProvider) {
		this.contextProvider = contextProvider;
		this.dependenciesProvider = dependenciesProvider;
	}
}

/*
 * Stand-in for datatransport's MetadataBackendRegistry, which the library builds only through its
 * package-private constructor from a CreationContextFactory. Holds the context and the backend
 * dependencies that BackendFactoryProvider builds it from.
 */
package transport.backend;

import android.content.Context;

public final class BackendRegistry {
    public final Context context;
    public final BackendDependencies dependencies;

    public BackendRegistry(Context context, BackendDependencies dependencies) {
        this.context = context;
        this.dependencies = dependencies;
    }
}

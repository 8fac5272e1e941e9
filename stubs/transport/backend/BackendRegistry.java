/*
 * Stand-in for datatransport's MetadataBackendRegistry, which the library builds only through its
 * package-private constructor from a CreationContextFactory. Holds the context and the backend
 * dependencies that BackendFactoryProvider builds it from.
 */
package transport.backend;

import android.content.Context;

public final class BackendRegistry {
    public final Context context;
    /** The BackendDependencies it was built with (typed loosely so this stand-in never depends on a copied file). */
    public final Object dependencies;

    public BackendRegistry(Context context, Object dependencies) {
        this.context = context;
        this.dependencies = dependencies;
    }
}

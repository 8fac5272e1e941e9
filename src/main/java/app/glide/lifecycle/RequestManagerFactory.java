package app.glide.lifecycle;

import app.fragment.i0_2;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Objects;

/**
 * A Map of Lifecycle to {@link com.bumptech.glide.k_2} that automatically handles clearing the map when the objects are destroyed.
 */
public final class RequestManagerFactory {
    public final HashMap requestManagers = new HashMap();
    @NonNull
    public final r_2.b_2 factory;

    public RequestManagerFactory(@NonNull r_2.b_2 factory) {
        this.factory = factory;
    }

    /**
     * Returns one request manager per lifecycle, creating and caching it on the first call.
     */
    public final com.bumptech.glide.k_2 getOrCreateRequestManager(
            Context context,
            com.bumptech.glide.b_2 glide,
            androidx.lifecycle.g_2 lifecycle,
            i0_2 fragmentManager,
            boolean isParentVisible) {
        eb.m_2.a();
        eb.m_2.a();
        // Keyed by the lifecycle object. A later call with the same lifecycle reuses the manager
        // and ignores the other arguments.
        com.bumptech.glide.k_2 result = (com.bumptech.glide.k_2) requestManagers.get(lifecycle);
        if (result == null) {
            LifecycleRegistrar lifecycleRegistrar = new LifecycleRegistrar(lifecycle);
            r_2.b_2 factory = this.factory;
            ComponentHolder a = new ComponentHolder(fragmentManager);
            Objects.requireNonNull((r_2$a) factory);
            result = new com.bumptech.glide.k_2(glide, lifecycleRegistrar, a, context);
            requestManagers.put(lifecycle, result);

            // Drops the cache entry on destroy, so a later call builds a fresh manager. Added
            // after put, so a lifecycle that is already destroyed removes the entry at once.
            lifecycleRegistrar.addListener(
                    new LifecycleListener() {
                        @Override
                        public void onDestroy() {
                            requestManagers.remove(lifecycle);
                        }

                        @Override
                        public void onStart() {}

                        @Override
                        public void onStop() {}
                    });
            // result.b() runs only for a newly created manager and never for a cached one.
            if (isParentVisible) {
                result.b();
            }
        }
        return result;
    }

    /**
     * Holds the fragment manager that is passed to the request manager.
     */
    public final class ComponentHolder implements s {
        public final i0_2 delegate;

        public ComponentHolder(i0_2 delegate) {
            this.delegate = delegate;
        }

    }
}

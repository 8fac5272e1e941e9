/*
 * Caches one RequestManager per androidx Lifecycle. On a cache miss it builds the manager from a
 * new LifecycleRegistrar over that lifecycle and a ComponentHolder over the given FragmentManager,
 * then adds a listener to that registrar that removes the entry on destroy. Every lookup and
 * creation asserts that it runs on the main thread. ComponentHolder reads the same map to collect
 * the managers of nested fragments.
 */
package app.glide.lifecycle;

import androidx.fragment.app.FragmentManager;

import android.content.Context;

import androidx.annotation.NonNull;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.HashMap;
import java.util.Objects;

/**
 * A Map of Lifecycle to {@link com.bumptech.glide.RequestManager} that automatically handles clearing the map when the objects are destroyed.
 */
public final class RequestManagerFactory {
    /**
     * A raw map keyed by androidx Lifecycle with RequestManager values. The keys are held
     * strongly, so an entry stays until its lifecycle's destroy callback removes it.
     */
    public final HashMap requestManagers = new HashMap();
    @NonNull
    public final com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory factory;

    public RequestManagerFactory(@NonNull com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory factory) {
        this.factory = factory;
    }

    public final com.bumptech.glide.RequestManager getOrCreateRequestManager(
            Context context,
            com.bumptech.glide.Glide glide,
            androidx.lifecycle.Lifecycle lifecycle,
            FragmentManager fragmentManager,
            boolean isParentVisible) {
        // The map is a plain HashMap with no locking, so every access must stay on the main
        // thread.
        com.bumptech.glide.util.Util.assertMainThread();
        com.bumptech.glide.util.Util.assertMainThread();
        com.bumptech.glide.RequestManager result = (com.bumptech.glide.RequestManager) requestManagers.get(lifecycle);
        if (result == null) {
            LifecycleRegistrar lifecycleRegistrar = new LifecycleRegistrar(lifecycle);
            com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory factory = this.factory;
            ComponentHolder a = new ComponentHolder(fragmentManager);
            // The factory is only null-checked here. The manager below is built directly with its
            // constructor.
            Objects.requireNonNull(factory);
            result = new com.bumptech.glide.RequestManager(glide, lifecycleRegistrar, a, context);
            // The entry is stored before the listener is added because addListener calls back at
            // once: if the lifecycle is already DESTROYED, onDestroy runs immediately and removes
            // this entry again, while the manager is still returned.
            requestManagers.put(lifecycle, result);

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
            // result.onStart() runs only for a newly created manager and never for a cached one.
            if (isParentVisible) {
                result.onStart();
            }
        }
        return result;
    }

    /**
     * An inner class, so it reads the enclosing factory's map. Each instance covers one
     * FragmentManager.
     */
    public final class ComponentHolder implements com.bumptech.glide.manager.RequestManagerTreeNode {
        public final FragmentManager delegate;

        public ComponentHolder(FragmentManager delegate) {
            this.delegate = delegate;
        }

        /** The request managers made here for the fragments under this manager, at any depth. */
        @NonNull
        @Override
        public java.util.Set<com.bumptech.glide.RequestManager> getDescendants() {
            java.util.Set<com.bumptech.glide.RequestManager> result = new java.util.HashSet<>();
            for (androidx.fragment.app.Fragment child : delegate.getFragments()) {
                // Looks up by the child fragment's lifecycle, the same key
                // getOrCreateRequestManager stores under.
                Object manager = requestManagers.get(child.getLifecycle());
                if (manager != null) {
                    result.add((com.bumptech.glide.RequestManager) manager);
                }
                // Recurses into the child's own fragment manager, so a deeper manager is found
                // even when the child has none. Example: fragment A holds B and only B has a
                // manager; A's lookup adds nothing and the recursion adds B's manager.
                result.addAll(new ComponentHolder(child.getChildFragmentManager()).getDescendants());
            }
            return result;
        }

    }
}

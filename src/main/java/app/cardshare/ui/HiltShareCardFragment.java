/*
 * Hilt base for the share-card screen: a BaseFragment built with the fragment_share_card layout.
 * Attaching creates a component-aware ContextWrapper once and injects once through
 * ShareFragmentInjector. generatedComponent lazily builds a single FragmentComponentManager under
 * componentLock. getContext returns the cached wrapper, onGetLayoutInflater gives inflaters a
 * wrapper bound to this fragment, and getDefaultViewModelProviderFactory routes view models
 * through Hilt's fragment factory.
 */
package app.cardshare.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.lanvirix.android.snapcard.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltShareCardFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Built lazily by ensureComponentContext from the host context and kept for the fragment's
     * lifetime. getContext returns it instead of the raw context.
     */
    public ContextWrapper componentContext;
    /**
     * Recorded when the wrapper is built. When true, getContext keeps returning the wrapper after
     * super.getContext() turns null.
     */
    public boolean contextInjected;
    /**
     * volatile so the double-checked creation in generatedComponent() gives other threads a fully built FragmentComponentManager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor used only by the double-checked creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Keeps injectShareFragment to one run even though both onAttach(Activity) and onAttach(Context) try it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper already exists, the activity it wraps must be this one, so a fragment
        // reattached to a different activity fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ShareFragmentInjector) generatedComponent()).injectShareFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the parent inflater in a new ContextWrapper tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first read without the lock skips locking once the manager exists. The second check
        // inside the lock stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Only the first call builds the wrapper, so it wraps whatever host context exists at
            // that moment.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public HiltShareCardFragment() {
        super(com.lanvirix.android.snapcard.R.layout.fragment_share_card);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ShareFragmentInjector) generatedComponent()).injectShareFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and contextInjected is false.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
